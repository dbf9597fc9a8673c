package ralmenia.swap_things.commands;

import ralmenia.swap_things.config.ModConfig;

import java.util.Random;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.server.command.CommandTreeBase;

/**
 * The root command /swapthings, which hands its arguments to the named subcommand.
 */
public class ArchCommand extends CommandTreeBase {
	
	public static Random rand = new Random();
	
	private static final TextFormatting[] RAINBOW = new TextFormatting[] {
			TextFormatting.RED, TextFormatting.GOLD, TextFormatting.YELLOW, TextFormatting.GREEN,
			TextFormatting.AQUA, TextFormatting.BLUE, TextFormatting.LIGHT_PURPLE};
	
	public ArchCommand() {
		addSubcommand(new SwapItems());
		addSubcommand(new SwapHeld());
		addSubcommand(new SwapHotbar());
	}
	
	@Override
	public String func_71517_b() {
		return "swapthings";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/swapthings <swapitems|swapheld|swaphotbar> [player] [player]";
	}
	
	// Permission level comes from the config
	@Override
	public int func_82362_a() {
		return ModConfig.cmdSTPermissionsLevel;
	}
	
	/**
	 * Draws online players until one differs from the first target, with at most ten tries per
	 * online player. With nobody else online the second target stays.
	 */
	public static EntityPlayerMP getNewRandomSecondTarget(EntityPlayerMP targetOne, EntityPlayerMP targetTwo, MinecraftServer server) {
		String[] curPlayers = server.func_71213_z();
		Integer iCnt = 0;
		while(targetOne.func_70005_c_().equals(targetTwo.func_70005_c_()) && iCnt <= (curPlayers.length * 10)) {
			targetTwo = server.func_184103_al().func_152612_a(curPlayers[rand.nextInt(curPlayers.length)]);
			iCnt++;
		}
		return targetTwo;
	}
	
	/**
	 * Gives each letter the next colour of the rainbow.
	 */
	public static TextComponentString getRainbowizedStr(String text) {
		StringBuilder rainbowStr = new StringBuilder();
		for(int i = 0; i < text.length(); i++) {
			rainbowStr.append(RAINBOW[i % RAINBOW.length]).append(text.charAt(i));
		}
		return new TextComponentString(rainbowStr.toString());
	}
}
