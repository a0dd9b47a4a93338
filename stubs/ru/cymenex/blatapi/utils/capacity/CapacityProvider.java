// Stand-in for blatapi's CapacityProvider.
package ru.cymenex.blatapi.utils.capacity;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class CapacityProvider<T extends ICapacity<?>> implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    private final Capability<T> capability;
    private final Supplier<T> factory;
    private T instance;

    public CapacityProvider(Capability<T> capability, Supplier<T> factory) {
        this.capability = capability;
        this.factory = factory;
    }

    private T instance() { return instance == null ? instance = factory.get() : instance; }

    @Override
    public <C> LazyOptional<C> getCapability(Capability<C> cap, Direction side) { return cap == capability ? LazyOptional.of(this::instance).cast() : LazyOptional.empty(); }

    @Override
    public CompoundTag serializeNBT() { return (CompoundTag) instance().toNBT(); }

    @Override
    public void deserializeNBT(CompoundTag tag) { instance().fromNBT(tag); }
}
