/*
 * Client-side Forge-bus handlers for shadow visuals. Entities whose m_19880_ result contains
 * "shadow_lord:minion" are redrawn through a ShadowBufferSource. The shadow data is cleared on
 * logout. On even ticks, living entities may emit particles. The spawn check reads
 * ClientShadowData, so the local player gets lord particles only while its army list is non-empty.
 * The two builders are static fields reused for every spawn.
 */
package ru.cymenex.shadow_lord.client.event;

import java.awt.Color;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import ru.cymenex.blatapi.client.particle.ParticleBuilder;
import ru.cymenex.blatapi.client.particle.data.ColorParticleData;
import ru.cymenex.blatapi.client.particle.data.GenericParticleData;
import ru.cymenex.blatapi.common.BARegistry;
import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.client.render.ShadowBufferSource;
import ru.cymenex.shadow_lord.common.SLRegistry;

public class ClientEventHandler {
    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<LivingEntity, ?> event) {
        if(event.getEntity().m_19880_().contains("shadow_lord:minion")) {
            // Already re-rendered through the shadow buffer; let it pass
            if(event.getMultiBufferSource() instanceof ShadowBufferSource) return;
            // Cancelling drops the normal draw, and the renderer is then called again with the
            // wrapped buffer. That call fires this event a second time, which the check above lets
            // through, so each minion is drawn once, with no loop.
            event.setCanceled(true);
            ShadowBufferSource shadowBuffer = new ShadowBufferSource(event.getMultiBufferSource());
            event.getRenderer().m_7392_(event.getEntity(), event.getEntity().m_146908_(), event.getPartialTick(), event.getPoseStack(), shadowBuffer, event.getPackedLight());
        }
    }

    @SubscribeEvent
    public static void playerLogOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Emptying the army here stops the lord particles in onLivingTick after leaving a world.
        ClientShadowData.clear();
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Only even f_19797_ values go on; for example 10 passes and 11 returns.
        if(entity.f_19797_ % 2 != 0) return;

        // Limited to LocalPlayer, so other players seen on this client never count as lords.
        boolean isShadowLord = entity instanceof LocalPlayer && !ClientShadowData.getArmy().isEmpty();
        boolean isShadow = entity.m_19880_().contains("shadow_lord:minion");
        if(!isShadow && !isShadowLord) return;

        // isShadowLord is tested first, so a local player that also carries the minion tag gets
        // LORD_PARTICLE; the spawn point is raised 0.2 on the second coordinate.
        if(entity.m_217043_().m_188501_() < 0.4f) {
            (isShadowLord ? LORD_PARTICLE : MINION_PARTICLE).spawn(entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_());
        }
    }
    /**
     * Same colour, full alpha and scale curve as MINION_PARTICLE, but it uses the mod's KING
     * particle type and lives 30 ticks.
     */
    public static ParticleBuilder LORD_PARTICLE = ParticleBuilder.create(SLRegistry.SLParticles.KING)
            .setColorData(ColorParticleData.create(new Color(96, 41, 255)).build())
            .setTransparencyData(GenericParticleData.create(1f).build())
            .setScaleData(GenericParticleData.create(0, 0.15f, 0f).build())
            .setLifetime(30)
            .randomVelocity(0.02d).addVelocity(0, 0.03f, 0)
            .randomOffset(0.3f);

    /**
     * BlatAPI smoke with half the lord lifetime, 15 ticks; both builders add an upward velocity of
     * 0.03 on top of random velocity and offset.
     */
    public static ParticleBuilder MINION_PARTICLE = ParticleBuilder.create(BARegistry.Particles.SMOKE)
            .setColorData(ColorParticleData.create(new Color(96, 41, 255)).build())
            .setTransparencyData(GenericParticleData.create(1f).build())
            .setScaleData(GenericParticleData.create(0, 0.15f, 0f).build())
            .setLifetime(15)
            .randomVelocity(0.02d).addVelocity(0, 0.03f, 0)
            .randomOffset(0.3f);
}
