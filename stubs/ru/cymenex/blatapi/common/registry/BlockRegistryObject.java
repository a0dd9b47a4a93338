// Stand-in for blatapi's BlockRegistryObject.
package ru.cymenex.blatapi.common.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public record BlockRegistryObject<T extends Block>(RegistryObject<T> object) implements ItemLike {
    public T get() { return object.get(); }

    @Override
    public Item m_5456_() { return BuiltInRegistries.f_257033_.m_7745_(object.getId()); }
}
