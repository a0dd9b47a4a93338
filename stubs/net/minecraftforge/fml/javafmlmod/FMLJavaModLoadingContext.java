// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final IEventBus modBus;
    public final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }

    public IEventBus getModEventBus() { return modBus; }

    /**
     * Only records the config and drops its type, so no file is loaded or saved.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.add(new ModConfig(spec, fileName)); }
}
