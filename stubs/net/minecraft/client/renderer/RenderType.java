// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name and texture; Minecraft's RenderType also carries render state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType eyes(ResourceLocation texture) { return new RenderType("eyes", texture); }

    @Override
    public String toString() { return "RenderType[" + name + ":" + texture + "]"; }
}
