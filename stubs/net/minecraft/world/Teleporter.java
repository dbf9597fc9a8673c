// Stand-in for Minecraft 1.12.2's Teleporter; the game's portal search is not rebuilt.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public abstract class Teleporter {
    public Teleporter(WorldServer worldIn) {
    }

    public abstract void func_180266_a(Entity entityIn, float rotationYaw);
}
