/*
 * Target goal that turns the minion on whatever the owner returns from m_21188_. It restarts only
 * when the owner's m_21213_ value differs from the one last recorded in timestamp.
 */
package ru.cymenex.shadow_lord.common.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class ShadowDefendOwnerGoal extends TargetGoal {
    private final LivingEntity owner;
    private LivingEntity attacker;
    private int timestamp;

    public ShadowDefendOwnerGoal(Mob minion, LivingEntity owner) {
        super(minion, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        if (owner == null || !owner.m_6084_()) return false;
        attacker = owner.m_21188_();
        // The candidate must pass m_26150_ and must not be the minion itself; timestamp starts at
        // 0 and is updated in m_8056_.
        return owner.m_21213_() != timestamp && m_26150_(attacker, TargetingConditions.f_26872_) && attacker != this.f_26135_;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(attacker);
        timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
