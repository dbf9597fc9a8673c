// Stand-in for Minecraft 1.12.2's CommandBase: the permission check and the helpers commands call.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    private static final Random RANDOM = new Random();

    public abstract int func_82362_a();

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
    }

    /** "@r" is a random online player, anything else a player's name. */
    public static Entity func_184885_b(MinecraftServer server, ICommandSender sender, String target) throws CommandException {
        String[] online = server.func_71213_z();
        if (target.equals("@r") && online.length > 0) {
            target = online[RANDOM.nextInt(online.length)];
        }
        EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
        if (player == null) {
            throw new CommandException("Player '%s' cannot be found", target);
        }
        return player;
    }

    /** The possibilities that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... possibilities) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<String>();
        for (String possibility : possibilities) {
            if (possibility.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(possibility);
            }
        }
        return matches;
    }
}
