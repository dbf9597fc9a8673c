/*
 * Drives the mod end to end through the ServerConsole stub: start writes an optional config file
 * into a fresh temporary directory and loads the mod, join puts players straight into the online
 * list, fill gives them distinct stacks, and run sends command lines as the console or a player.
 * Assertions compare stacks by identity and chat by its text with colour codes stripped, so each
 * test checks both what moved and what was said. Tests that use join or run call start first,
 * since both use the server field it sets.
 */
package ralmenia.swap_things;

import static org.junit.jupiter.api.Assertions.*;

import host.ServerConsole;
import ralmenia.swap_things.commands.ArchCommand;
import ralmenia.swap_things.commands.SwapItems;
import ralmenia.swap_things.commands.util.DarkTeleporter;
import ralmenia.swap_things.config.ModConfig;
import ralmenia.swap_things.effects.FOVFlipEffect;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SwapThingsTest {

	@TempDir
	File configDir;
	MinecraftServer server;

	/** Writes the config file when given, then loads the mod as the console does. */
	private MinecraftServer start(String cfg) throws Exception {
		if (cfg != null) {
			// The file name is the mod id plus .cfg, the file Forge suggests in preInit; with no
			// text nothing is written and the mod runs on its defaults.
			Files.write(new File(configDir, "swap_things.cfg").toPath(), cfg.getBytes("UTF-8"));
		}
		// A second call, as in the permission test, replaces the server and with it every joined
		// player.
		return server = ServerConsole.start(configDir);
	}

	private EntityPlayerMP join(String name, int level) {
		EntityPlayerMP player = new EntityPlayerMP(name);
		// The stub grants a command when its level is at most this value, so level 0 can run only
		// commands that need 0.
		player.permissionLevel = level;
		server.func_184103_al().players.put(name, player);
		return player;
	}

	private static void fill(EntityPlayerMP player, int from, int to) {
		for (int slot = from; slot < to; slot++) {
			// Each stack is a new object named after its player and slot, such as A3, and
			// ItemStack keeps Object's equals, so both != and assertEquals on lists see which
			// exact stack sits where.
			player.field_71071_by.func_70299_a(slot, new ItemStack(player.func_70005_c_() + slot, 1));
		}
	}

	private static List<ItemStack> inv(EntityPlayerMP player) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
			stacks.add(player.field_71071_by.func_70301_a(slot));
		}
		return stacks;
	}

	private static List<String> texts(EntityPlayerMP player) {
		List<String> texts = new ArrayList<String>();
		for (ITextComponent message : player.messages) {
			// Drops each section sign with the character after it, so rainbow text compares as
			// plain letters.
			texts.add(message.func_150260_c().replaceAll("\u00a7.", ""));
		}
		return texts;
	}

	private void run(ICommandSender sender, String line) throws CommandException {
		ServerConsole.execute(server, sender, line);
	}

	@Test
	void swapItemsTradesOneSlotOfEach() throws Exception {
		start(null);
		EntityPlayerMP a = join("A", 0), b = join("B", 0);
		fill(a, 0, 41);
		fill(b, 0, 41);
		// A fixed seed makes the hundred random slot draws repeat on every run.
		SwapItems.rand = new Random(7);
		for (int i = 0; i < 100; i++) {
			List<ItemStack> beforeA = inv(a), beforeB = inv(b);
			run(server, "/swapthings swapitems A B");
			List<Integer> changedA = new ArrayList<Integer>(), changedB = new ArrayList<Integer>();
			for (int slot = 0; slot < 41; slot++) {
				if (inv(a).get(slot) != beforeA.get(slot)) changedA.add(slot);
				if (inv(b).get(slot) != beforeB.get(slot)) changedB.add(slot);
			}
			assertEquals(1, changedA.size(), "A's changed slots: " + changedA);
			assertEquals(1, changedB.size(), "B's changed slots: " + changedB);
			// The two changed slots need not share an index, but their stacks must have traded
			// places.
			assertSame(beforeB.get(changedB.get(0)), inv(a).get(changedA.get(0)));
			assertSame(beforeA.get(changedA.get(0)), inv(b).get(changedB.get(0)));
		}
		// Only the first message is checked, and both players must have received the same text.
		assertEquals("Oh look who stole A's item and replaced it with their own. Shame on B", texts(a).get(0));
		assertEquals(texts(a).get(0), texts(b).get(0));
	}

	@Test
	void swapHeldTradesTheHeldStacksOnly() throws Exception {
		start(null);
		EntityPlayerMP a = join("A", 0), b = join("B", 0);
		fill(a, 0, 9);
		fill(b, 0, 9);
		// Different held slots, 2 and 5, show that each side uses its own player's selected slot.
		a.field_71071_by.field_70461_c = 2;
		b.field_71071_by.field_70461_c = 5;
		List<ItemStack> beforeA = inv(a), beforeB = inv(b);
		run(server, "/swapthings swapheld A B");
		List<ItemStack> expectA = new ArrayList<ItemStack>(beforeA), expectB = new ArrayList<ItemStack>(beforeB);
		expectA.set(2, beforeB.get(5));
		expectB.set(5, beforeA.get(2));
		assertEquals(expectA, inv(a));
		assertEquals(expectB, inv(b));
	}

	@Test
	void swapHotbarTradesSlotsZeroToEight() throws Exception {
		start(null);
		EntityPlayerMP a = join("A", 0), b = join("B", 0);
		// Slot 9 is filled too, so a stack just past the hotbar proves the swap stops at slot 8.
		fill(a, 0, 10);
		fill(b, 0, 10);
		List<ItemStack> beforeA = inv(a), beforeB = inv(b);
		run(server, "/swapthings swaphotbar A B");
		assertEquals(beforeB.subList(0, 9), inv(a).subList(0, 9));
		assertEquals(beforeA.subList(0, 9), inv(b).subList(0, 9));
		assertEquals(beforeA.subList(9, 41), inv(a).subList(9, 41));
		assertEquals(beforeB.subList(9, 41), inv(b).subList(9, 41));
	}

	@Test
	void permissionLevelComesFromTheConfigFile() throws Exception {
		start(null);
		EntityPlayerMP a = join("A", 0);
		join("B", 0);
		fill(a, 0, 9);
		List<ItemStack> before = inv(a);
		// With no config file the level needed is above 0, so a level-0 player is refused and
		// nothing moves.
		CommandException refused = assertThrows(CommandException.class, () -> run(a, "/swapthings swaphotbar A B"));
		assertTrue(refused.getMessage().contains("permission"));
		assertEquals(before, inv(a));

		// The fresh server has no players, so both must join again.
		start("commands.general.permissionslevel=0\n");
		EntityPlayerMP allowed = join("A", 0);
		join("B", 0);
		run(allowed, "/swapthings swaphotbar A B");
		assertEquals(1, allowed.messages.size());
	}

	@Test
	void configFileIsReadAndReloadedOnlyForThisMod() throws Exception {
		// The Java text "\\n" writes a backslash and n into the file; the expected pairs keep only
		// the entries with exactly one comma, split at it with their spaces kept.
		start("commands.quickHidePossibilities=a:b, hide!\\nno comma\\nx, y, z\\nc,d\n");
		List<List<String>> pairs = Arrays.asList(Arrays.asList("a:b", " hide!"), Arrays.asList("c", "d"));
		assertEquals(pairs, SwappingThings.quiHidList);
		// Parsing again must give the same list, not append the pairs a second time.
		ModConfig.updateCfgVariables();
		assertEquals(pairs, SwappingThings.quiHidList);

		Files.write(new File(configDir, "swap_things.cfg").toPath(), "commands.general.permissionslevel=3\n".getBytes("UTF-8"));
		// An event for another mod id must leave the level at its default of 2; only the event
		// naming swap_things rereads the file.
		ServerConsole.post(new ConfigChangedEvent.OnConfigChangedEvent("other_mod"));
		assertEquals(2, (int) ModConfig.cmdSTPermissionsLevel);
		ServerConsole.post(new ConfigChangedEvent.OnConfigChangedEvent("swap_things"));
		assertEquals(3, (int) ModConfig.cmdSTPermissionsLevel);
	}

	@Test
	void tabCompletionThroughTheRootCommand() throws Exception {
		start(null);
		join("Alice", 0);
		join("Bob", 0);
		ArchCommand root = (ArchCommand) server.commands.get("swapthings");
		// Completions come back in the order the subcommands were added.
		assertEquals(Arrays.asList("swapitems", "swapheld", "swaphotbar"), root.func_184883_a(server, server, new String[] {"sw"}, null));
		// Matching ignores case, so b finds Bob.
		assertEquals(Arrays.asList("Bob"), root.func_184883_a(server, server, new String[] {"swapheld", "b"}, null));
		// An empty last argument matches every online player, in join order.
		assertEquals(Arrays.asList("Alice", "Bob"), root.func_184883_a(server, server, new String[] {"swapitems", "Alice", ""}, null));
		assertEquals(Collections.emptyList(), root.func_184883_a(server, server, new String[] {"swaphotbar", "Alice", "Bob", ""}, null));
	}

	@Test
	void darkTeleporterPlacesAtItsCoordinatesAndStops() {
		Entity entity = new Entity();
		entity.func_70107_b(5, 70, -3);
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 1.5;
		// The stub world has no blocks, so only the placement and the zeroed motion are checked.
		new DarkTeleporter(new WorldServer(), -20.5, 64, 100).func_180266_a(entity, 0f);
		assertEquals(Arrays.asList(-20.5, 64d, 100d, 0d, 0d, 0d), Arrays.asList(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
				entity.field_70159_w, entity.field_70181_x, entity.field_70179_y));
	}

	@Test
	void badArgumentsMoveNothing() throws Exception {
		start(null);
		EntityPlayerMP a = join("A", 0), b = join("B", 0);
		fill(a, 0, 41);
		fill(b, 0, 41);
		List<ItemStack> beforeA = inv(a), beforeB = inv(b);
		// Too many arguments, an unknown player, no subcommand and an unknown subcommand each
		// throw with the exact usage or lookup text.
		String[][] cases = {
				{"/swapthings swapitems A B A", "Usage: /swapthings swapitems [player] [player]"},
				{"/swapthings swapheld A Nobody", "Player 'Nobody' cannot be found"},
				{"/swapthings", "Usage: /swapthings <swapitems|swapheld|swaphotbar> [player] [player]"},
				{"/swapthings swapall A B", "Usage: /swapthings <swapitems|swapheld|swaphotbar> [player] [player]"}};
		for (String[] c : cases) {
			assertEquals(c[1], assertThrows(CommandException.class, () -> run(server, c[0])).getMessage());
		}
		assertEquals(beforeA, inv(a));
		assertEquals(beforeB, inv(b));
	}

	@Test
	void secondTargetRules() throws Exception {
		start(null);
		// Level 4 lets A's own commands below pass the permission check; the console may run
		// anything.
		EntityPlayerMP a = join("A", 4), b = join("B", 0);
		// A named second player equal to the first is kept
		run(server, "/swapthings swapheld A A");
		assertEquals(Arrays.asList("Well I guess if you really want to swap what you are holding with yourself you can go right ahead A."), texts(a));
		assertTrue(b.messages.isEmpty());
		// A random second player equal to the first is drawn again; with no arguments the sender is the first
		for (int i = 0; i < 20; i++) {
			run(server, "/swapthings swapitems A @r");
			run(a, "/swapthings swaphotbar");
		}
		// 40 is twenty rounds times two commands with one message to B each, so B was the second
		// player every time.
		assertEquals(40, b.messages.size());
		assertTrue(texts(b).stream().allMatch(t -> t.startsWith("Oh look who stole A's")), texts(b).toString());
		// With nobody else online, the first player swaps with itself
		server.func_184103_al().players.remove("B");
		run(server, "/swapthings swapitems A @r");
		// With only A online the redraw finds nobody else, so A swaps with itself.
		assertEquals("You really should organize your items better A. I'll help you out this time.", texts(a).get(texts(a).size() - 1));
	}

	@Test
	void rainbowKeepsTheTextAndChangesColourEachLetter() {
		String coloured = ArchCommand.getRainbowizedStr("Shame on B").func_150260_c();
		assertEquals("Shame on B", coloured.replaceAll("\u00a7.", ""));
		// Each letter is written as section sign, colour code, letter, so stepping by three
		// compares every letter's colour pair with the one before it.
		for (int i = 3; i < coloured.length(); i += 3) {
			assertNotEquals(coloured.substring(i - 3, i - 1), coloured.substring(i, i + 2));
		}
	}

	@Test
	void fovFlipIsReadyOnNewLongestDurationAndLastTick() {
		// The effect keeps state between calls, so order matters: 200 and then 201 are new longest
		// durations, 199 and 2 are not, and 1 is the last tick.
		FOVFlipEffect effect = new FOVFlipEffect(false, 51, 102, 102);
		assertTrue(effect.func_76397_a(1, 0));
		assertTrue(effect.func_76397_a(200, 0));
		assertFalse(effect.func_76397_a(199, 0));
		assertTrue(effect.func_76397_a(201, 0));
		assertFalse(effect.func_76397_a(2, 0));
		assertTrue(effect.func_76397_a(1, 0));
	}
}
