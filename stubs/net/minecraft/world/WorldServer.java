// Stand-in for Minecraft 1.12.2's WorldServer. The stand-in world holds no blocks, so every block
// state is null.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public class WorldServer {
    public Object func_180495_p(BlockPos pos) {
        return null;
    }
}
