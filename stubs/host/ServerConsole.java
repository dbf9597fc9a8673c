// Stand-in for the Minecraft 1.12.2 dedicated server with Forge: it loads the mod as Forge would,
// then reads console lines from standard input until end of input:
//   join NAME | op NAME | give NAME SLOT ITEM [COUNT] | inv NAME | as NAME /command args... | /command args...
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import ralmenia.swap_things.SwappingThings;

public class ServerConsole {
    private static final List<Class<?>> subscribers = new ArrayList<Class<?>>();
    /** What the mod registered as potions. */
    private static final List<Potion> potions = new ArrayList<Potion>();

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(new File("run/config"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("join") || words[0].equals("op")) {
                    EntityPlayerMP player = server.func_184103_al().players.computeIfAbsent(words[1], EntityPlayerMP::new);
                    player.permissionLevel = words[0].equals("op") ? 4 : 0;
                } else if (words[0].equals("give")) {
                    player(server, words[1]).field_71071_by.func_70299_a(Integer.parseInt(words[2]),
                            new ItemStack(words[3], words.length > 4 ? Integer.parseInt(words[4]) : 1));
                } else if (words[0].equals("inv")) {
                    EntityPlayerMP player = player(server, words[1]);
                    for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
                        ItemStack stack = player.field_71071_by.func_70301_a(slot);
                        if (stack != ItemStack.field_190927_a) {
                            System.out.println(words[1] + " slot " + slot + ": " + stack);
                        }
                    }
                } else if (words[0].equals("as")) {
                    execute(server, player(server, words[1]), line.substring(line.indexOf('/')));
                } else if (words[0].startsWith("/")) {
                    execute(server, server, line);
                } else if (!words[0].isEmpty()) {
                    System.out.println("Unknown console line: " + line);
                }
            } catch (CommandException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    private static EntityPlayerMP player(MinecraftServer server, String name) throws CommandException {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(name);
        if (player == null) {
            throw new CommandException("Player '%s' is not online", name);
        }
        return player;
    }

    /** Makes the server and loads the mod: pre-init, the registry event, then server start. */
    public static MinecraftServer start(File configDir) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Object mod = SwappingThings.class.getDeclaredConstructor().newInstance();
        subscribers.clear();
        Path root = Paths.get(SwappingThings.class.getResource("SwappingThings.class").toURI()).getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                String name = root.relativize(it.next()).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(SwappingThings.class.getPackage().getName() + "." + name.substring(0, name.length() - 6), false, ServerConsole.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        fire(SwappingThings.class, mod, Mod.EventHandler.class, new FMLPreInitializationEvent(configDir, SwappingThings.class.getAnnotation(Mod.class).modid()));
        post(new RegistryEvent.Register<Potion>(values -> potions.addAll(Arrays.asList(values))));
        fire(SwappingThings.class, mod, Mod.EventHandler.class, new FMLServerStartingEvent(server));
        return server;
    }

    /** Hands the event to every @SubscribeEvent method of the subscribers that takes it. */
    public static void post(Object event) throws Exception {
        for (Class<?> type : subscribers) {
            fire(type, null, SubscribeEvent.class, event);
        }
    }

    private static void fire(Class<?> type, Object instance, Class<? extends Annotation> marker, Object event) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(marker) && method.getParameterTypes()[0].isInstance(event)) {
                method.setAccessible(true);
                method.invoke(instance, event);
            }
        }
    }

    /** Runs "/name args..." for the sender, as the game's command manager does. */
    public static void execute(MinecraftServer server, ICommandSender sender, String line) throws CommandException {
        // The first character is always cut here, while the game's handler drops a leading slash
        // only when one is present.
        String[] words = line.trim().substring(1).split("\\s+");
        ICommand command = server.commands.get(words[0]);
        // The game's command handler sends an unknown command back to the sender as a red chat
        // message and returns; this stub throws instead.
        if (command == null) {
            throw new CommandException("Unknown command: /%s", words[0]);
        }
        // In the game a refused sender likewise gets a red chat message, and errors thrown by the
        // command are shown to the sender; here both reach the caller as exceptions.
        if (!command.func_184882_a(server, sender)) {
            throw new CommandException("You do not have permission to use this command");
        }
        command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
    }
}
