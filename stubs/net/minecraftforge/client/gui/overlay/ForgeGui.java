// Stand-in for Forge's ForgeGui: the in-game HUD handed to overlays (nothing of it is used).
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {}
