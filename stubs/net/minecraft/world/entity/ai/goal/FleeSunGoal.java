// Stand-in for Minecraft's FleeSunGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class FleeSunGoal extends Goal {
    public FleeSunGoal(PathfinderMob mob, double speed) { m_7021_(EnumSet.of(Flag.MOVE)); }

    @Override
    public boolean m_8036_() { return false; }
}
