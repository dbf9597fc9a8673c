/*
 * A potion whose check method returns true on the first tick of the longest duration seen and
 * again on the final tick. It tracks this in one static field that every instance and every
 * affected entity share.
 */
package ralmenia.swap_things.effects;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;

public class FOVFlipEffect extends Potion
{
	/**
	 * Starts at 0, so any positive first duration replaces it.
	 */
	protected static Integer max_dur = 0;
    protected FOVFlipEffect(boolean isBadEffect, int liquidColor) {
        super(isBadEffect, liquidColor);
    }

    public FOVFlipEffect(boolean isBadEffect, int liquidR, int liquidG, int liquidB) {
        // Packs the three channels into one int with java.awt.Color, which throws unless each is 0
        // to 255.
        this(isBadEffect, new Color(liquidR, liquidG, liquidB).getRGB());
    }

    @Override
    public void func_76394_a(EntityLivingBase entityLivingBaseIn, int amplifier) {
    	if(entityLivingBaseIn instanceof EntityPlayerMP && !entityLivingBaseIn.func_175149_v())
		{
			if(max_dur > 1)
			{
			}
		}
    }


    @Override
	public boolean func_76397_a(int duration, int amplifier) 
	{
    	// Track the longest duration seen; reset once the effect reaches its last tick
    	if(duration > max_dur)
		{
    		max_dur = duration;
		}else
			if(duration == 1)
			{
				max_dur = 1;
			}
		// Durations 200, 199 … 1 give: 200 sets max_dur and returns true, 199 to 2 return false,
		// and 1 resets max_dur and returns true.
		return (max_dur == duration)  || (duration == 1);
	}
}
