// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot. An armour or off-hand slot's index plus the
// main inventory size minus one is its place in InventoryPlayer.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(0), FEET(1), LEGS(2), CHEST(3), HEAD(4), OFFHAND(5);

    private final int index;

    EntityEquipmentSlot(int index) {
        this.index = index;
    }

    public int func_188452_c() {
        return index;
    }
}
