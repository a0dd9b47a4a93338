// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    /**
     * Drops the direction, position and inside flag, which Minecraft's BlockHitResult keeps.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); }

    public Type m_6662_() { return Type.BLOCK; }
}
