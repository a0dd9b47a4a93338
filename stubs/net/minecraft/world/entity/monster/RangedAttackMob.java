// Stand-in for Minecraft's RangedAttackMob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    /**
     * Minecraft passes power.
     */
    void performRangedAttack(LivingEntity target);
}
