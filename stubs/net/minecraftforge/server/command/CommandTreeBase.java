// Stand-in for Forge 1.12.2's CommandTreeBase: a root command that hands its arguments to a subcommand.
package net.minecraftforge.server.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandTreeBase extends CommandBase {
    private final Map<String, ICommand> commandMap = new LinkedHashMap<String, ICommand>();

    public void addSubcommand(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        if (args.length == 1) {
            return func_71530_a(args, commandMap.keySet().toArray(new String[0]));
        }
        ICommand command = commandMap.get(args[0]);
        return command == null ? Collections.<String>emptyList()
                : command.func_184883_a(server, sender, Arrays.copyOfRange(args, 1, args.length), targetPos);
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        ICommand command = args.length == 0 ? null : commandMap.get(args[0]);
        // With no arguments Forge lists the subcommands to the sender, and for an unknown name
        // throws a CommandException naming it; this stub throws the usage error for both.
        if (command == null) {
            throw new WrongUsageException(this.func_71518_a(sender));
        }
        if (!command.func_184882_a(server, sender)) {
            throw new CommandException("You do not have permission to use this command");
        }
        command.func_184881_a(server, sender, Arrays.copyOfRange(args, 1, args.length));
    }
}
