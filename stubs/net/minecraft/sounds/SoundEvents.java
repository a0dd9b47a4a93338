// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11897_ = new SoundEvent(new ResourceLocation("entity.ender_eye.death"));
    public static final SoundEvent f_12558_ = new SoundEvent(new ResourceLocation("entity.wither.shoot"));
}
