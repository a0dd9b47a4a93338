/*
 * Reacts to server events for mobs and players involved in the shadow system. When a mob dies, a
 * shadow that killed it gains XP, a non-minion mob with entries in f_21346_.m_148105_() leaves a
 * SoulEntity, and a dying minion is offered to ShadowWorldData for storage with its owner. It also
 * clears minion drops, sends sync data when a player starts tracking a minion or another player,
 * and lets a minion's projectiles pass through its owner and the owner's shadows. Minions are
 * recognised by the "shadow_lord:minion" tag and their owner by the "owner" UUID in persistent
 * data.
 */
package ru.cymenex.shadow_lord.common.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.cymenex.shadow_lord.common.ai.ShadowAIHelper;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;
import ru.cymenex.shadow_lord.common.data.ShadowWorldData;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;
import ru.cymenex.shadow_lord.common.item.LordWandItem;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;
import ru.cymenex.shadow_lord.common.network.SyncShadowPacket;

@Mod.EventBusSubscriber(modid = "shadow_lord")
public class CommonEventHandler {

    @SubscribeEvent
    public static void entityDied(LivingDeathEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Deaths of TraceableEntity instances are ignored entirely.
        if (livingEntity instanceof TraceableEntity) return;

        if (livingEntity instanceof Mob mob && mob.m_9236_() instanceof ServerLevel level) {
            // A shadow killer earns half the victim's m_21233_ as XP, truncated by the int cast;
            // for example, 25 gives 12.
            if (event.getSource().m_7639_() instanceof Mob e && ShadowAIHelper.isShadow(e)) ShadowAIHelper.addShadowXp(e, (int) (livingEntity.m_21233_() / 2));
            // Souls come only from mobs that are not minions and whose f_21346_.m_148105_() is
            // non-empty; each soul is placed at the mob's position.
            if (!mob.m_19880_().contains("shadow_lord:minion") && !mob.f_21346_.m_148105_().isEmpty()) {
                SoulEntity soul = new SoulEntity(level, mob);
                soul.m_146884_(mob.m_20182_());
                level.m_7967_(soul);
            }
            // A dying minion with a found owner is set to 1 through m_21153_ before storing, and
            // is removed only if storeShadow fails. If the owner is not found in this level, the
            // minion is left as it is.
            if (mob.m_19880_().contains("shadow_lord:minion")) {
                Player player = mob.m_9236_().m_46003_(mob.getPersistentData().m_128342_("owner"));
                if (player == null) return;
                mob.m_21153_(1);
                if (!ShadowWorldData.get(level).storeShadow(player, mob)) mob.m_146870_();
            }
        }
    }

    @SubscribeEvent
    public static void entityDrop(LivingDropsEvent event) {
        // Any Mob carrying the minion tag has its drop list emptied.
        if (event.getEntity() instanceof Mob e && e.m_19880_().contains("shadow_lord:minion")) event.getDrops().clear();
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // The tracking player is told the entity id of each minion it starts to see.
        if (event.getTarget().m_19880_().contains("shadow_lord:minion"))
            SLPacketHandler.sendTo((ServerPlayer) event.getEntity(), new SyncShadowPacket(event.getTarget().m_19879_()));
        // A tracked player that has ShadowLordData pushes that data through sync.
        if (event.getTarget() instanceof Player player && ShadowLordData.has(player))
            ShadowLordData.get(player).sync(player);
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event){
        // Only entity hits are examined; other hit types pass through unchanged.
        if(event.getRayTraceResult().m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult hitResult = (EntityHitResult) event.getRayTraceResult();
            Entity traced = hitResult.m_82443_();
            Entity shooter = event.getProjectile().m_19749_();
            // The shooter must be a minion with an "owner" key, and the hit target must be living.
            if (shooter != null && shooter.m_19880_().contains("shadow_lord:minion") && shooter.getPersistentData().m_128441_("owner") && traced instanceof LivingEntity living) {
                Player player = shooter.m_9236_().m_46003_(shooter.getPersistentData().m_128342_("owner"));
                // SKIP_ENTITY lets the projectile pass through the owner, or through any entity
                // that LordWandItem.isMyShadow reports as belonging to that owner.
                if(player != null && (living == player || LordWandItem.isMyShadow(player, living))){
                    event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
                }
            }
        }
    }
}
