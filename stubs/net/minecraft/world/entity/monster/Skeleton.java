// Stand-in for Minecraft's Skeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class Skeleton extends PathfinderMob implements RangedAttackMob {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new RestrictSunGoal(this));
        f_21345_.m_25352_(3, new FleeSunGoal(this, 1.0));
        // Avoids pigs; Minecraft's skeleton avoids wolves.
        f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Pig.class, 6, 1.0));
        f_21345_.m_25352_(4, new RangedAttackGoal(this, 20, 15));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void performRangedAttack(LivingEntity target) { m_9236_().m_7967_(new Arrow(m_9236_(), this, target)); }
}
