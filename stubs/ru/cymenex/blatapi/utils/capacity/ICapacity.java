// Stand-in for blatapi's ICapacity.
package ru.cymenex.blatapi.utils.capacity;

import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;

public interface ICapacity<T> {
    Tag toNBT();

    void fromNBT(Tag tag);

    void copy(T other);

    void sync(Entity entity);
}
