/*
 * Moves an entity to the coordinates given at construction by overriding the teleporter's
 * placement hook, then clears its motion.
 */
package ralmenia.swap_things.commands.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class DarkTeleporter extends Teleporter {

	private final WorldServer world;
    private double x;
    private double y;
    private double z;

    public DarkTeleporter(final WorldServer world, final double x, final double y, final double z) {
		super(world);
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
    public void func_180266_a(final Entity entity, final float rotationYaw) {
        
        // The int casts truncate toward zero, so an x of -2.7 gives block -2, not -3.
        final BlockPos destination = new BlockPos((int) x, (int) y, (int) z);
        
        // Look up the block state at the destination
        world.func_180495_p(destination);
        entity.func_70107_b(x, y, z);
        // Zeroing all three motion components stops the entity arriving with its earlier velocity.
        entity.field_70159_w = 0.0;
        entity.field_70181_x = 0.0;
        entity.field_70179_y = 0.0;
    }
}
