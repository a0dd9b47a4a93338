// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    @Override
    public T get() {
        // Throws IllegalStateException here, while Forge throws NullPointerException.
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }
}
