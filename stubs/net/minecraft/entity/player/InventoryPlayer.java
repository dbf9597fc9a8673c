// Stand-in for Minecraft 1.12.2's InventoryPlayer: slots 0-35 main (0-8 the hotbar),
// 36-39 armour from feet to head, 40 the off hand.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    private final List<ItemStack> slots = new ArrayList<ItemStack>(Collections.nCopies(41, ItemStack.field_190927_a));
    public final List<ItemStack> field_70462_a = slots.subList(0, 36);
    /** The held hotbar slot. */
    public int field_70461_c;

    public int func_70302_i_() {
        return slots.size();
    }

    public ItemStack func_70301_a(int index) {
        return slots.get(index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots.set(index, stack);
    }
}
