/*
 * Builds one neutral effect and two potions that carry it, then registers all three with Forge in
 * registerPotions; the static fields are always built before that call because it is a static
 * method of the same class.
 */
package ralmenia.swap_things.init;

import ralmenia.swap_things.potions.FOVFlipEffect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Potion;
import net.minecraftforge.registries.ForgeRegistries;

public class ModPotions
{
    public static final Effect FOV_FLIP_EFFECT = new FOVFlipEffect(EffectType.NEUTRAL, 3368550).setRegistryName("swap_things", "fovflip");

    /**
     * Both potions apply the effect at amplifier 0, for 2400 ticks here and 4800 in the long form;
     * they share the name "fovflip" and differ only in registry name and duration.
     */
    public static final Potion FOV_FLIP_POTION = new Potion("fovflip", new EffectInstance[] {new EffectInstance(FOV_FLIP_EFFECT, 2400, 0, false, false)}).setRegistryName("swap_things", "fovflip");
    public static final Potion LONG_FOV_FLIP_POTION = new Potion("fovflip", new EffectInstance[] {new EffectInstance(FOV_FLIP_EFFECT, 4800, 0, false, false)}).setRegistryName("swap_things", "long_fovflip");



    public static void registerPotions()
    {
        registerPotion(FOV_FLIP_POTION, LONG_FOV_FLIP_POTION, FOV_FLIP_EFFECT);
        registerPotionMixes();
    }

    /**
     * Registers the effect before the two potions whose effect instances reference it.
     */
    private static void registerPotion(Potion defPotion, Potion longPotion, Effect effect)
    {
        ForgeRegistries.POTIONS.register(effect);
        ForgeRegistries.POTION_TYPES.register(defPotion);
        ForgeRegistries.POTION_TYPES.register(longPotion);
    }

    private static void registerPotionMixes()
    {

    }




}
