/*
 * Target goal that points the minion at whatever the owner returns from m_21214_, firing once per
 * new value of the owner's m_21215_.
 */
package ru.cymenex.shadow_lord.common.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class ShadowAttackWithOwnerGoal extends TargetGoal {
    private final LivingEntity owner;
    private LivingEntity target;
    /**
     * Last m_21215_ value acted on, starting at 0. m_8056_ stores it so the same value cannot
     * restart the goal until it changes.
     */
    private int timestamp;

    public ShadowAttackWithOwnerGoal(Mob minion, LivingEntity owner) {
        super(minion, false);
        this.owner = owner;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        if (owner == null || !owner.m_6084_()) return false;
        target = owner.m_21214_();
        return owner.m_21215_() != timestamp && m_26150_(target, TargetingConditions.f_26872_) && target != this.f_26135_;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(target);
        timestamp = owner.m_21215_();
        super.m_8056_();
    }
}
