// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20, 1, 1024, true);
    public static final Attribute f_22281_ = register("generic.attack_damage", 2, 0, 2048, false);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7, 0, 1024, true);
    public static final Attribute f_22280_ = register("generic.flying_speed", 0.4, 0, 1024, true);

    private static Attribute register(String id, double defaultValue, double min, double max, boolean syncable) {
        Attribute attribute = new RangedAttribute("attribute.name." + id, defaultValue, min, max).m_22084_(syncable);
        BuiltInRegistries.f_256951_.register(new ResourceLocation(id), attribute);
        return attribute;
    }
}
