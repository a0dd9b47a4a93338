/*
 * Entry point that the mod loader constructs: the constructor registers the mod's registry content
 * on the mod event bus and hooks common setup so the packet handler is initialised. On the client
 * only, it also registers the client event handler and an energy bar overlay drawn above the
 * vanilla health bar. It then registers the common and client config specs under a shared folder
 * and raises the upper bound of two attributes to Double.MAX_VALUE through a mixin accessor. loc
 * and guiLoc build resource locations in the mod's namespace.
 */
package ru.cymenex.shadow_lord;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.cymenex.shadow_lord.client.event.ClientEventHandler;
import ru.cymenex.shadow_lord.client.hud.ShadowEnergyBar;
import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;
import ru.cymenex.shadow_lord.mixin.RangedAttributeAccessor;

@Mod(ShadowLord.MOD_ID)
public class ShadowLord {
    public static final String
            MOD_ID = "shadow_lord",
            MOD_NAME = "Shadow Lord",
            MOD_VER = "1.1";
    public ShadowLord(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        SLRegistry.register(bus);
        bus.addListener(this::commonSetup);
        // The nested lambda lets DistExecutor run the inner body only on the physical client, so
        // ClientEventHandler and ShadowEnergyBar are referenced only there.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            MinecraftForge.EVENT_BUS.register(ClientEventHandler.class);
            // Added to the mod bus rather than MinecraftForge.EVENT_BUS because
            // RegisterGuiOverlaysEvent is a mod-bus event.
            bus.addListener((RegisterGuiOverlaysEvent event) ->
                    event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "shadow_energy_bar", ShadowEnergyBar.INSTANCE));
        });
        context.registerConfig(ModConfig.Type.COMMON, ShadowLordConfigs.Common.SPEC, "modmaker/shadow_lord/common.toml");
        context.registerConfig(ModConfig.Type.CLIENT, ShadowLordConfigs.Client.SPEC, "modmaker/shadow_lord/client.toml");
        // Lift the vanilla upper bound of max health and attack damage
        RangedAttributeAccessor maxHealth = (RangedAttributeAccessor) Attributes.f_22276_;
        // The cast depends on the RangedAttributeAccessor mixin having been applied to the
        // attribute's class; without it this throws ClassCastException during mod construction.
        maxHealth.setMaxValue(Double.MAX_VALUE);
        RangedAttributeAccessor attackDamage = (RangedAttributeAccessor) Attributes.f_22281_;
        attackDamage.setMaxValue(Double.MAX_VALUE);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup runs on both sides, so client and server both initialise the packet
        // handler.
        SLPacketHandler.init();
    }

    public static ResourceLocation loc(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static ResourceLocation guiLoc(String path) {
        // Example: guiLoc("bar") gives shadow_lord:textures/gui/bar.png.
        return loc("textures/gui/" + path + ".png");
    }
}
