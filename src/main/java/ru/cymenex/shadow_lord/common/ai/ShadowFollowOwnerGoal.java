/*
 * Movement goal that walks the minion back toward its owner once it is at least startDistance away
 * and stops within stopDistance. It never starts while the minion holds a live target.
 */
package ru.cymenex.shadow_lord.common.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public class ShadowFollowOwnerGoal extends Goal {
    private final Mob minion;
    private final LivingEntity owner;
    private final double speedModifier;
    private final PathNavigation navigation;
    private final float stopDistance;
    private final float startDistance;
    private int timeToRecalcPath;

    public ShadowFollowOwnerGoal(Mob minion, LivingEntity owner, double speed, float startDist, float stopDist) {
        this.minion = minion;
        this.owner = owner;
        this.speedModifier = speed;
        this.navigation = minion.m_21573_();
        this.startDistance = startDist;
        this.stopDistance = stopDist;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (owner == null || owner.m_5833_() || !owner.m_6084_())
            return false;
        if (minion.m_5448_() != null && minion.m_5448_().m_6084_())
            return false;
        // Squared comparison: with the 8.0 start distance from applyShadowAI, the goal starts only
        // at 64 or more.
        if (minion.m_20280_(owner) < startDistance * startDistance)
            return false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (navigation.m_26571_()) return false;
        // Ends at or inside the stop distance, 2.0 squared = 4 with applyShadowAI's values, or as
        // soon as navigation.m_26571_ returns true.
        if (minion.m_20280_(owner) <= stopDistance * stopDistance) return false;
        return true;
    }

    @Override
    public void m_8056_() {
        // Zero makes the first tick's pre-decrement reach -1, so a path is requested immediately.
        timeToRecalcPath = 0;
    }

    @Override
    public void m_8037_() {
        minion.m_21563_().m_24960_(owner, 10.0F, minion.m_8132_());
        // Looks at the owner every tick but re-requests a path only when the countdown runs out,
        // resetting it from m_183277_(10).
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = m_183277_(10);
            navigation.m_5624_(owner, speedModifier);
        }
    }


}
