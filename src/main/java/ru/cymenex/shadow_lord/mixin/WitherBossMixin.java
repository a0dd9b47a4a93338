/*
 * Stops a wither tagged "shadow_lord:minion" from aiming its heads at its owner or at the owner's
 * shadows. All three injections need the tag and an "owner" entry in persistent data, and the
 * first two also need that owner to be a player in the level. getAlternativeTarget results that
 * point at a friendly or missing entity are turned into 0. setAlternativeTarget calls with such an
 * id are cancelled. performRangedAttack is cancelled for a non-zero head whose stored target is 0.
 */
package ru.cymenex.shadow_lord.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.cymenex.shadow_lord.common.item.LordWandItem;

@Mixin(WitherBoss.class)
public abstract class WitherBossMixin {

    /**
     * Shadow of the wither's method that takes a head index; performRangedAttack below calls it
     * with pHead - 1 and treats a result of 0 as no target.
     */
    @Shadow public abstract int m_31512_(int headIndex);

    @Inject(method = "getAlternativeTarget(I)I", at = @At(value = "RETURN"), cancellable = true)
    private void onGetAlternativeTarget(int headIndex, CallbackInfoReturnable<Integer> cir) {
        // The cast through Object lets the mixin class use its instance as a WitherBoss.
        WitherBoss wither = (WitherBoss) (Object) this;
        if(wither == null || !wither.m_19880_().contains("shadow_lord:minion")) {
            return;
        }
        if(!wither.getPersistentData().m_128441_("owner")) return;
        Player player = wither.m_9236_().m_46003_(wither.getPersistentData().m_128342_("owner"));
        if (player == null) return;
        int targetId = cir.getReturnValue();
        // Only positive ids are checked; 0 and any negative value are returned as they are.
        if(targetId > 0) {
            LivingEntity target = (LivingEntity) wither.m_9236_().m_6815_(targetId);
            // A missing entity is also mapped to 0, so a returned id that points at the owner or a
            // shadow, say 57, becomes 0 and that head has no target.
            if(target == null || target == player || LordWandItem.isMyShadow(player, target)) {
                cir.setReturnValue(0);
            }
        }
    }
    @Inject(method = "setAlternativeTarget(II)V", at = @At(value = "HEAD"), cancellable = true)
    private void onSetAlternativeTarget(int pTargetOffset, int pNewId, CallbackInfo ci) {
        WitherBoss wither = (WitherBoss) (Object) this;
        if(wither == null || !wither.m_19880_().contains("shadow_lord:minion")) {
            return;
        }
        if(!wither.getPersistentData().m_128441_("owner")) return;
        Player player = wither.m_9236_().m_46003_(wither.getPersistentData().m_128342_("owner"));
        if (player == null) return;
        // Cancelling at the start keeps the head's earlier target in place rather than writing the
        // friendly id.
        if(pNewId > 0) {
            LivingEntity target = (LivingEntity) wither.m_9236_().m_6815_(pNewId);
            if(target == null || target == player || LordWandItem.isMyShadow(player, target)) {
                ci.cancel();
            }
        }
    }
    @Inject(method = "performRangedAttack(IDDDZ)V", at = @At(value = "HEAD"), cancellable = true)
    private void performRangedAttack(int pHead, double pX, double pY, double pZ, boolean pIsDangerous, CallbackInfo ci) {
        WitherBoss wither = (WitherBoss) (Object) this;
        if(wither == null || !wither.m_19880_().contains("shadow_lord:minion")) {
            return;
        }
        if(!wither.getPersistentData().m_128441_("owner")) return;
        // Head 0 is never cancelled here. For pHead 2 the check reads m_31512_(1), and a stored 0
        // there cancels the shot.
        if(pHead > 0 && m_31512_(pHead - 1) == 0) {
            ci.cancel();
        }
    }
}
