// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ForgeConfigSpec spec, String fileName) {
    /**
     * Forge's Type also has SERVER.
     */
    public enum Type { COMMON, CLIENT }
}
