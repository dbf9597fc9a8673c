package ralmenia.swap_things.effects;

import java.awt.Color;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FOVFlipEffect extends Effect
{
	/**
	 * Static, so one value is shared by every instance and every entity carrying this effect.
	 */
	protected static Integer max_dur = 0;
    protected FOVFlipEffect(EffectType effectType, int liquidColor) {
        super(effectType, liquidColor);
    }

    public FOVFlipEffect(EffectType effectType, int liquidR, int liquidG, int liquidB) {
        this(effectType, new Color(liquidR, liquidG, liquidB).getRGB());
    }

    @Override
    public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier) {
    	if(entityLivingBaseIn instanceof ServerPlayerEntity && !entityLivingBaseIn.func_175149_v())
		{
			if(max_dur > 1)
			{
			}
		}
    }


    @Override
	public boolean func_76397_a(int duration, int amplifier) 
	{
    	boolean tBool = false;
    	// Track the longest duration seen; reset once the effect reaches its last tick
    	if(duration > max_dur)
		{
    		max_dur = duration;
		}else
			if(duration == 1)
			{
				max_dur = 1;
			}
    	if(max_dur == duration)
    	{
    		tBool = true;
    	}
    	
    	if(duration == 1)
    	{
    		tBool = true;
    	}
		// True on the tick a new longest duration is seen, and on duration 1. Counting down from
		// 200 gives true at 200 and at 1 only.
		return (max_dur == duration)  || (duration == 1);
	}
}
