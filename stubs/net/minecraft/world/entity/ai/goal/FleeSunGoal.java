// Stand-in for Minecraft's FleeSunGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class FleeSunGoal extends Goal {
    public FleeSunGoal(PathfinderMob mob, double speed) {}

    /**
     * Never starts, unlike Minecraft's.
     */
    @Override
    public boolean m_8036_() { return false; }
}
