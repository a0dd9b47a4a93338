// Stand-in for Forge's VanillaGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health");

    private final String path;

    VanillaGuiOverlay(String path) { this.path = path; }

    public ResourceLocation id() { return ResourceLocation.fromNamespaceAndPath("minecraft", path); }
}
