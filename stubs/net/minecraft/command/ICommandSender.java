// Stand-in for Minecraft 1.12.2's ICommandSender: whoever types a command, a player or the console.
package net.minecraft.command;

public interface ICommandSender {
    /** Whether this sender holds at least the given permission level. */
    boolean func_70003_b(int permLevel, String commandName);
}
