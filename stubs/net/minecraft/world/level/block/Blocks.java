// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_50069_ = register("stone");

    private static Block register(String name) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation(name), new Block(new BlockBehaviour.Properties()));
    }
}
