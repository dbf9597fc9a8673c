/*
 * Defines a status effect whose override, for a server player that passes the check, changes
 * client settings: it rewrites slots 3 to 6 of the client key binding array and flips the sign of
 * a numeric setting. A value of 30 or more is negated, and a negative one is restored with
 * Math.abs, so repeated calls alternate, for example 70, then -70, then 70.
 */
package ralmenia.swap_things.potions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class FOVFlipEffect extends Effect {

    public FOVFlipEffect(EffectType typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier)
    {
        //Only relevant to player entities that are not spectating
        if (entityLivingBaseIn instanceof ServerPlayerEntity && !entityLivingBaseIn.func_175149_v())
        {


            // The four bindings are read from their own fields rather than from the array, so each
            // branch writes the same four objects back, only in a different order.
            KeyBinding[] keyBinds = Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74324_K;
            KeyBinding keyW = Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74351_w;
            KeyBinding keyA = Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74370_x;
            KeyBinding keyS = Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74368_y;
            KeyBinding keyD = Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74366_z;


            //At an FOV of 30 or more, rotate the movement keys and negate the FOV; otherwise restore them
            if (Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74334_X >= 30.0)
            {
                keyBinds[3] = keyS;
                keyBinds[4] = keyD;
                keyBinds[5] = keyW;
                keyBinds[6] = keyA;
                Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74334_X *= -1;


            } else {
                // Any value below 30, including one negated on the previous call, puts slots 3 to
                // 6 back in W, A, S, D order.
                keyBinds[3] = keyW;
                keyBinds[4] = keyA;
                keyBinds[5] = keyS;
                keyBinds[6] = keyD;

                Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74334_X = Math.abs(Minecraft.func_71410_x().func_175598_ae().field_78733_k.field_74334_X);
            }
        }
    }
}
