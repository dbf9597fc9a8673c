// Stand-in for Minecraft 1.12.2's ItemStack: an item name and a count. Every empty slot holds EMPTY.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack("minecraft:air", 0);

    private final String item;
    private final int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    @Override
    public String toString() {
        return count + "x " + item;
    }
}
