// Stand-in for Minecraft 1.12.2's WrongUsageException: a command error that shows the usage text.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) {
        super("Usage: " + message, replacements);
    }
}
