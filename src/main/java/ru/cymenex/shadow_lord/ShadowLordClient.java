/*
 * Client-only mod-bus subscriber that Forge finds through the annotation, so none of these methods
 * is called from the mod's own code. On client setup it registers the mod's info card with the
 * BlatAPI mods screen. During the renderer events it binds the soul model layer, the soul entity
 * renderer and the sprite-based factory for the king particle.
 */
package ru.cymenex.shadow_lord;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import ru.cymenex.blatapi.client.gui.screen.BAModsHandler;
import ru.cymenex.blatapi.client.gui.screen.BlatMod;
import ru.cymenex.blatapi.client.particle.type.GenericParticleType;
import ru.cymenex.shadow_lord.client.models.SoulModel;
import ru.cymenex.shadow_lord.client.render.SoulRenderer;
import ru.cymenex.shadow_lord.common.SLRegistry;

@Mod.EventBusSubscriber(modid = ShadowLord.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShadowLordClient {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // The card reuses the id, name and version constants from ShadowLord and shows the lord
        // wand as its icon.
        BlatMod shadowLord = new BlatMod(ShadowLord.MOD_ID, ShadowLord.MOD_NAME, ShadowLord.MOD_VER)
                .setDev("ModMaker")
                .setItem(new ItemStack(SLRegistry.SLItems.LORD_WAND))
                .addBFLinks(ShadowLord.MOD_NAME);
        BAModsHandler.registerMod(shadowLord);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event){
        // Registering the layer definition lets SoulRenderer bake SoulModel from LAYER_LOCATION
        // when renderers are created.
        event.registerLayerDefinition(SoulModel.LAYER_LOCATION, SoulModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // SOUL is resolved with get(), which needs entity registration to be finished, as it is by
        // the time this event fires.
        event.registerEntityRenderer(SLRegistry.SLEntities.SOUL.get(), SoulRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // registerSpriteSet ties the KING particle type to its sprite textures and builds each
        // particle through GenericParticleType.Factory.
        event.registerSpriteSet(SLRegistry.SLParticles.KING.get(), GenericParticleType.Factory::new);
    }
}
