/*
 * Highest-priority target goal that runs whenever the minion has any target. On each tick it drops
 * that target when it is the owning player or a mob that LordWandItem.isMyShadow matches to that
 * player.
 */
package ru.cymenex.shadow_lord.common.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;

import ru.cymenex.shadow_lord.common.item.LordWandItem;

public class ShadowNoFriendlyFireGoal extends TargetGoal {
    private final LivingEntity owner;

    public ShadowNoFriendlyFireGoal(Mob minion, LivingEntity owner) {
        super(minion, false, false);
        this.owner = owner;
    }

    @Override
    public boolean m_8036_() {
        return this.f_26135_.m_5448_() != null;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null || !target.m_6084_())
            return;
        // Checked only when the owner is a Player; both m_6710_ and m_6703_ receive null.
        if (this.owner instanceof Player player && (target == player || LordWandItem.isMyShadow(player, target))) {
            this.f_26135_.m_6710_(null);
            this.f_26135_.m_6703_(null);
        }
    }
}
