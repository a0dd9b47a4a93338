// Stand-in for Minecraft's RangedAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob f_25757_;
    private LivingEntity f_25759_;
    private final int interval;
    private final float range;
    private int attackTime;

    public RangedAttackGoal(RangedAttackMob shooter, int interval, float range) {
        f_25757_ = (Mob) shooter;
        this.interval = interval;
        this.range = range;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        f_25759_ = f_25757_.m_5448_();
        return f_25759_ != null && f_25759_.m_6084_();
    }

    @Override
    public void m_8056_() { attackTime = interval + 1; }

    @Override
    public void m_8041_() { f_25759_ = null; }

    @Override
    public void m_8037_() { tick(); }

    public void tick() {
        if (f_25757_.m_20280_(f_25759_) > range * range) f_25757_.m_21573_().m_5624_(f_25759_, 1);
        else f_25757_.m_21573_().m_26573_();
        f_25757_.m_21563_().m_24960_(f_25759_, 30, 30);
        // Fires without a sight check or power here; Minecraft's goal needs sight and passes a
        // distance-scaled power.
        if (--attackTime == 0) {
            ((RangedAttackMob) f_25757_).performRangedAttack(f_25759_);
            attackTime = interval;
        }
    }
}
