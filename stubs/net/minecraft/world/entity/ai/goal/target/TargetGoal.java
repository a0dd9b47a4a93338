// Stand-in for Minecraft's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    // mustSee / mustReach: the stand-in world has no walls, so every target is visible and reachable.
    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { f_26135_ = mob; }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        return m_26150_(target, TargetingConditions.f_26872_) && f_26135_.m_20280_(target) < 32 * 32;
    }

    @Override
    public void m_8041_() { f_26135_.m_6710_(null); }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) { return conditions.test(f_26135_, target); }
}
