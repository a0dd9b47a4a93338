// Stand-in for blatapi's CapacitySync.
package ru.cymenex.blatapi.utils.capacity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public abstract class CapacitySync<T extends ICapacity<T>> {
    protected final T capacity;

    public CapacitySync(T capacity) { this.capacity = capacity; }

    public abstract T get(Player player);

    public void toBuf(FriendlyByteBuf buf) { buf.m_130079_((CompoundTag) capacity.toNBT()); }

    public void handler(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> get(Minecraft.m_91087_().f_91074_).copy(capacity));
        context.get().setPacketHandled(true);
    }
}
