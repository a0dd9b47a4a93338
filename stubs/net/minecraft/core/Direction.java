// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    private static final List<Direction> HORIZONTAL = List.of(SOUTH, WEST, NORTH, EAST);

    public static Direction fromYRot(double yRot) { return HORIZONTAL.get(Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)); }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    /**
     * Up and down return themselves here; Minecraft throws for them.
     */
    public Direction getClockWise() { return ordinal() < 2 ? this : HORIZONTAL.get((HORIZONTAL.indexOf(this) + 1) % 4); }
}
