// Stand-in for blatapi's ItemRegistryObject.
package ru.cymenex.blatapi.common.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.RegistryObject;

public record ItemRegistryObject<T extends Item>(RegistryObject<T> object) implements ItemLike {
    public T get() { return object.get(); }

    @Override
    public Item m_5456_() { return get(); }
}
