// Stand-in for Minecraft 1.12.2's CommandException: the message is shown to the sender as it is.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... objects) {
        super(String.format(message, objects));
    }
}
