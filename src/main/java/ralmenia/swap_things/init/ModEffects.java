/*
 * Registers the mod's potions on Forge's potion registry event and exposes them through fields
 * filled by Forge's object holder under the swap_things namespace.
 */
package ralmenia.swap_things.init;

import ralmenia.swap_things.effects.FOVFlipEffect;

import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry.ObjectHolder;

@ObjectHolder("swap_things")
public class ModEffects
{
	/**
	 * Forge's object holder replaces this null with the registered potion of matching name.
	 */
	public static final FOVFlipEffect fovFlip = null;
	
    @Mod.EventBusSubscriber(modid = "swap_things")
    public static class RegistrationHandler {
        @SubscribeEvent
        public static void registerPotions(final RegistryEvent.Register<Potion> event) {
        	Potion[] potions = new Potion[]{
        	};
        	event.getRegistry().registerAll(potions);
        }
    }
}
