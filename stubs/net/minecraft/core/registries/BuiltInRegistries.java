// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>("entity_type");
    public static final Registry<Item> f_257033_ = new Registry<>("item");
    public static final Registry<Block> f_256975_ = new Registry<>("block");
    public static final Registry<ParticleType<?>> f_257034_ = new Registry<>("particle_type");
    public static final Registry<Attribute> f_256951_ = new Registry<>("attribute");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>("creative_mode_tab");
    /**
     * Minecraft's BuiltInRegistries has no such list of registries.
     */
    public static final List<Registry<?>> ALL = List.of(f_256780_, f_257033_, f_256975_, f_257034_, f_256951_, CREATIVE_MODE_TAB);
}
