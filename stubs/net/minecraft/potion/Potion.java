// Stand-in for Minecraft 1.12.2's Potion, the class of a status effect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public abstract class Potion {
    protected Potion(boolean isBadEffectIn, int liquidColorIn) {
    }

    public abstract void func_76394_a(EntityLivingBase entityLivingBaseIn, int amplifier);

    public abstract boolean func_76397_a(int duration, int amplifier);
}
