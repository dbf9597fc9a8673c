// Stand-in for Minecraft 1.12.2's TextFormatting: chat colours, written as the section sign and a code.
package net.minecraft.util.text;

public enum TextFormatting {
    BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), GOLD('6');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
