/*
 * Keeps each real player's shadow-lord data in step with the client and drives shadow energy over
 * time. A capability is attached to non-fake players. Login, respawn and dimension change push it
 * through sync, and login also sends the player's stored shadows from ShadowWorldData in batches
 * of S2C_AddShadowPacket. On clone, the capability and three attribute values are copied to the
 * new player. A timed tick regenerates energy and heals stored shadows, while live minions spend
 * their owner's energy to stay out and to heal.
 */
package ru.cymenex.shadow_lord.common.event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.cymenex.shadow_lord.ShadowLord;
import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.data.IShadowLordData;
import ru.cymenex.shadow_lord.common.data.ShadowInfo;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;
import ru.cymenex.shadow_lord.common.data.ShadowLordDataProvider;
import ru.cymenex.shadow_lord.common.data.ShadowWorldData;
import ru.cymenex.shadow_lord.common.network.S2C_AddShadowPacket;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;

@Mod.EventBusSubscriber(modid = "shadow_lord")
public class ShadowEnergyEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // FakePlayer instances are excluded, so only real players get the data capability.
        if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer)) {
            event.addCapability(ShadowLord.loc("data"), new ShadowLordDataProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerLogged(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.getEntity().m_9236_().m_5776_()) {
            ShadowLordData.get(event.getEntity()).sync(event.getEntity());
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                ShadowWorldData data = ShadowWorldData.get(serverPlayer.m_284548_());
                List<ShadowInfo> army = data.getShadows(serverPlayer.m_20148_());
                List<ShadowInfo> batch = new ArrayList<>(); // shadows are sent in small batches
                for (int i = 0; i < army.size(); i++) {
                    // A packet is sent when i % 10 == 9, before that shadow is added, so the first
                    // packet holds 9 shadows and later ones hold 10. Example with 25 shadows:
                    // packets go out at i = 9 (entries 0 to 8) and i = 19 (entries 9 to 18), and
                    // the last 6 are sent after the loop. A copy is sent so that clearing batch
                    // cannot change the list already sent.
                    if (i % 10 == 9) {
                        SLPacketHandler.sendTo(serverPlayer, new S2C_AddShadowPacket(new ArrayList<>(batch)));
                        batch.clear();
                    }
                    batch.add(army.get(i));
                }
                if (!batch.isEmpty()) SLPacketHandler.sendTo(serverPlayer, new S2C_AddShadowPacket(batch));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
        if (!event.getEntity().m_9236_().m_5776_())
            ShadowLordData.get(event.getEntity()).sync(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!event.getEntity().m_9236_().m_5776_())
            ShadowLordData.get(event.getEntity()).sync(event.getEntity());
    }

    @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {
        // Forge invalidates the capabilities of removed entities, so the original is revived first
        // to make its data readable.
        event.getOriginal().revive();
        IShadowLordData original = ShadowLordData.get(event.getOriginal());
        IShadowLordData clone = ShadowLordData.get(event.getEntity());
        clone.copy(original);

        // The same pair of calls repeats for all three attributes registered in
        // EntityEventHandler, carrying the original player's m_22115_ values into the new player's
        // attribute instances.
        event.getEntity().m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()).m_22100_(
                event.getOriginal().m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()).m_22115_()
        );
        event.getEntity().m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()).m_22100_(
                event.getOriginal().m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()).m_22115_()
        );
        event.getEntity().m_21051_(SLRegistry.SLAttributes.SHADOW_MAX.get()).m_22100_(
                event.getOriginal().m_21051_(SLRegistry.SLAttributes.SHADOW_MAX.get()).m_22115_()
        );
    }
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Runs only in the END phase and only when the player is in a ServerLevel.
        if (event.phase == TickEvent.Phase.END && player.m_9236_() instanceof ServerLevel level) {
            // Every 20 ticks of f_19797_, the player gains energy equal to the regeneration
            // attribute; for example, a value of 2 gives 2 energy per 20 ticks.
            if (player.f_19797_ % 20 == 0) {
                ShadowLordData.get(player).addShadowEnergy(player,
                        (float)player.m_21133_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()));
            }
            if (player.f_19797_ % 100 == 0) {
                player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(data -> {
                    List<ShadowInfo> shadows = ShadowWorldData.get(level).getShadows(player.m_20148_());
                    boolean modified = false;
                    for (int i = 0; i < shadows.size(); i++) {
                        CompoundTag shadowNbt = shadows.get(i).getData();
                        if (shadowNbt.m_128441_("Health")) {
                            float currentHealth = shadowNbt.m_128457_("Health");
                            // Max health defaults to 20 unless the "Attributes" list (tag type 9)
                            // holds a "minecraft:generic.max_health" compound (type 10), whose
                            // "Base" value is used instead. Each pass adds 1 up to that cap; for
                            // example, 18.5 becomes 19.5, and 19.5 becomes 20.
                            float maxHealth = 20.0f;
                            if (shadowNbt.m_128425_("Attributes", 9)) {
                                ListTag attributes = shadowNbt.m_128437_("Attributes", 10);
                                for (int j = 0; j < attributes.size(); j++) {
                                    CompoundTag attr = attributes.m_128728_(j);
                                    if (attr.m_128461_("Name").equals("minecraft:generic.max_health")) {
                                        maxHealth = (float) attr.m_128459_("Base");
                                        break;
                                    }
                                }
                            }
                            if (currentHealth < maxHealth) {
                                float newHealth = Math.min(maxHealth, currentHealth + 1.0f);
                                shadowNbt.m_128350_("Health", newHealth);
                                modified = true;
                                // The edited tag is parsed again with ShadowInfo.load and written
                                // back at the same index i.
                                ShadowWorldData.get(level).setShadow((ServerPlayer) player, i, ShadowInfo.load(shadowNbt));
                            }
                        }
                    }
                    // Sync runs once after the loop, and only if at least one shadow healed.
                    if (modified) {
                        data.sync(player);
                    }
                });
            }
        }
    }
    @SubscribeEvent
    public static void onShadowTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (event.getEntity() instanceof Mob shadow) {
            // Only minions that carry an "owner" key are handled.
            if (shadow.m_19880_().contains("shadow_lord:minion") && shadow.getPersistentData().m_128441_("owner")) {
                // These two calls run on every tick for every such minion, including
                // TraceableEntity ones, which stop right after them.
                shadow.m_20095_();
                shadow.m_21219_();
                if (shadow instanceof TraceableEntity) return;
                // Every 20 ticks a minion costs its owner m_21233_ / 5 energy; for example, 20
                // costs 4. If the owner cannot pay, the minion is stored, and m_6074_ is called
                // only if storing fails. A minion whose owner is not in this level is removed.
                if (shadow.f_19797_ % 20 == 0) {
                    UUID ownerId = shadow.getPersistentData().m_128342_("owner");
                    Player owner = shadow.m_9236_().m_46003_(ownerId);
                    if (owner != null) {
                        if (!ShadowLordData.get(owner).consumeShadowEnergy(owner, shadow.m_21233_() / 5.0f)) {
                            if (!ShadowWorldData.get((ServerLevel) owner.m_9236_()).storeShadow(owner, shadow))
                                shadow.m_6074_();
                            return;
                        }
                        // A damaged minion whose upkeep was paid heals 2, but only if the owner
                        // can pay a further 10 energy.
                        if (shadow.m_21223_() < shadow.m_21233_()) {
                            if (ShadowLordData.get(owner).consumeShadowEnergy(owner, 10.0f))
                                shadow.m_5634_(2.0f);
                        }
                    } else shadow.m_146870_();
                }
            }
        }
    }
}
