// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> HORIZONTAL = List.of(SOUTH, WEST, NORTH, EAST);
    final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Direction fromYRot(double yRot) { return HORIZONTAL.get(Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)); }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Direction getClockWise() { return y != 0 ? this : HORIZONTAL.get((HORIZONTAL.indexOf(this) + 1) % 4); }
}
