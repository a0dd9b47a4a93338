// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> type;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        super(mob, mustSee);
        this.type = type;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * Runs each tick within 16 blocks; Minecraft uses a random interval and follow range.
     */
    @Override
    public boolean m_8036_() {
        target = f_26135_.m_9236_().entities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> TargetingConditions.f_26872_.test(f_26135_, e) && f_26135_.m_20280_(e) < 16 * 16)
                .min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public void m_8056_() { f_26135_.m_6710_(target); }
}
