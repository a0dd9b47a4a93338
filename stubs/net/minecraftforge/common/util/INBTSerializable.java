// Stand-in for Forge's INBTSerializable: a capability provider saved in the entity's ForgeCaps.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
    T serializeNBT();
    void deserializeNBT(T nbt);
}
