// Stand-in for Blaze3D's Lighting: GUI light setups (nothing to record).
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void setupForEntityInInventory() {}
    public static void setupFor3DItems() {}
}
