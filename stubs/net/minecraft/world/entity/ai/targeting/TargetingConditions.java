// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    /**
     * Minecraft also checks teams and sight.
     */
    public boolean test(LivingEntity attacker, LivingEntity target) {
        return target != null && target != attacker && target.m_6084_();
    }
}
