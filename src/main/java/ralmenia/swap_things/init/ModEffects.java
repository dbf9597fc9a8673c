package ralmenia.swap_things.init;

import ralmenia.swap_things.effects.FOVFlipEffect;

import net.minecraft.potion.Effect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("swap_things")
public class ModEffects
{
	/**
	 * Filled in by ObjectHolder from a matching swap_things registry entry; stays null if none is
	 * registered.
	 */
	public static final FOVFlipEffect fovFlip = null;
	
    @Mod.EventBusSubscriber(modid = "swap_things", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistrationHandler {
        @SubscribeEvent
        public static void registerPotions(final RegistryEvent.Register<Effect> event) {
        	Effect[] potions = new Effect[]{
        	};
        	event.getRegistry().registerAll(potions);
        }
    }
}
