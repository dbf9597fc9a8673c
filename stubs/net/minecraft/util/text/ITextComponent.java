// Stand-in for Minecraft 1.12.2's ITextComponent: a chat message.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text with its colour codes. */
    String func_150260_c();
}
