// Stand-in for Minecraft's RestrictSunGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RestrictSunGoal extends Goal {
    public RestrictSunGoal(PathfinderMob mob) {}

    /**
     * Never starts, unlike Minecraft's.
     */
    @Override
    public boolean m_8036_() { return false; }
}
