// Stand-in for Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class WitherBoss extends PathfinderMob implements RangedAttackMob {
    private final int[] alternativeTargets = new int[2], idleHeadUpdates = new int[2];
    private int invulnerableTicks = 20;

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new WitherDoNothingGoal());
        f_21345_.m_25352_(2, new RangedAttackGoal(this, 40, 20));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only players are sought here; Minecraft's wither targets any living non-undead entity.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    protected void customServerAiStep() {
        if (invulnerableTicks-- > 0 || f_19797_ % 10 != 0) return;
        for (int i = 0; i < 2; i++) {
            if (m_9236_().m_6815_(m_31512_(i)) instanceof LivingEntity target && TargetingConditions.f_26872_.test(this, target) && m_20280_(target) < 30 * 30) {
                performRangedAttack(i + 1, target.m_20185_(), target.m_20186_(), target.m_20189_(), false);
                continue;
            }
            if (idleHeadUpdates[i]++ > 15) { // now and then a head with no target fires at a spot near the wither
                idleHeadUpdates[i] = 0;
                performRangedAttack(i + 1, m_20185_() + m_217043_().m_216339_(-10, 10), m_20186_(), m_20189_() + m_217043_().m_216339_(-10, 10), true);
            }
            setAlternativeTarget(i, 0);
            for (Entity e : m_9236_().entities().stream().sorted(Comparator.comparingDouble(this::m_20280_)).toList())
                if (alternativeTargets[i] == 0 && e instanceof LivingEntity l && TargetingConditions.f_26872_.test(this, l) && m_20280_(l) < 20 * 20) setAlternativeTarget(i, l.m_19879_());
        }
    }

    public int m_31512_(int slot) { return getAlternativeTarget(slot); }
    public int getAlternativeTarget(int slot) { return alternativeTargets[slot]; }
    public void setAlternativeTarget(int slot, int id) { alternativeTargets[slot] = id; }

    @Override
    public void performRangedAttack(LivingEntity target) { performRangedAttack(0, target.m_20185_(), target.m_20186_(), target.m_20189_(), false); }

    /**
     * The x, y, z point and dangerous flag go unused here; arrows home on the head's target, while
     * Minecraft's wither fires a skull at that point, blue when dangerous.
     */
    private void performRangedAttack(int head, double x, double y, double z, boolean dangerous) {
        Entity target = head == 0 ? m_5448_() : m_9236_().m_6815_(m_31512_(head - 1));
        double angle = Math.toRadians(m_146908_() + 180 * (head - 1)), side = head == 0 ? 0 : 1.3;
        Arrow arrow = new Arrow(m_9236_(), this, target);
        arrow.m_6034_(m_20185_() + Math.cos(angle) * side, m_20186_() + (head == 0 ? 3 : 2.2), m_20189_() + Math.sin(angle) * side);
        m_9236_().m_7967_(arrow);
    }

    public class WitherDoNothingGoal extends Goal {
        public WitherDoNothingGoal() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

        @Override
        public boolean m_8036_() { return invulnerableTicks > 0; }
    }
}
