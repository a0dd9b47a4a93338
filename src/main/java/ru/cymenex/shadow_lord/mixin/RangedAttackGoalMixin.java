/*
 * Runs at the start of RangedAttackGoal.tick and stops minion mobs from shooting at their owner or
 * at the owner's shadows. It only acts on mobs whose m_19880_ set holds "shadow_lord:minion" and
 * whose owner player can be found. When such a mob has a live target that is the owner or passes
 * LordWandItem.isMyShadow, the mob's targets are cleared and the rest of tick is skipped.
 */
package ru.cymenex.shadow_lord.mixin;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.cymenex.shadow_lord.common.item.LordWandItem;

@Mixin(RangedAttackGoal.class)
public class RangedAttackGoalMixin {
    @Shadow @Final private Mob f_25757_;
    @Shadow @Nullable private LivingEntity f_25759_;
    @Inject(at = @At(value = "HEAD"), method = "tick()V", cancellable = true)
    public void tick(CallbackInfo ci) {
        if(!f_25757_.m_19880_().contains("shadow_lord:minion")) {
            return;
        }
        Player player = f_25757_.m_9236_().m_46003_(f_25757_.getPersistentData().m_128342_("owner"));
        // If no player with the stored owner id is in this level, the goal runs as normal.
        if(player == null) return;
        // Because && binds tighter than ||, the last clause means the target is neither the owner
        // nor one of the owner's shadows, so only a live, friendly target gets past this check.
        if(f_25759_ == null || !f_25759_.m_6084_() || f_25759_ != player && !LordWandItem.isMyShadow(player, f_25759_)) {
            return;
        }
        // Clears both target references on the mob, then cancel skips the original tick body, so
        // no shot is fired on this tick.
        f_25757_.m_6710_(null);
        f_25757_.m_6703_(null);
        ci.cancel();
    }
}
