// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it once a second within reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        mob.m_21573_().m_5624_(target, 1);
        mob.m_21563_().m_24960_(target, 30, 30);
        if (--cooldown <= 0 && mob.m_20280_(target) < 4) {
            cooldown = 20;
            // Minecraft's goal hits through the mob's doHurtTarget instead of raw attribute
            // damage.
            target.m_6469_(DamageSource.mob(mob), (float) mob.m_21133_(Attributes.f_22281_));
        }
    }
}
