// Stand-in for blatapi's PositionClientPacket.
package ru.cymenex.blatapi.common.network;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public abstract class PositionClientPacket extends ClientPacket {
    protected final double x, y, z;

    public PositionClientPacket(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public PositionClientPacket(BlockPos pos) { this(pos.m_252807_()); }
    public PositionClientPacket(Vec3 vec) { this(vec.x, vec.y, vec.z); }
}
