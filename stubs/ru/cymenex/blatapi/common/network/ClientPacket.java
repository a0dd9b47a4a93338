// Stand-in for blatapi's ClientPacket.
package ru.cymenex.blatapi.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class ClientPacket {
    public abstract void encode(FriendlyByteBuf buf);

    public abstract void execute(Supplier<NetworkEvent.Context> context);

    public static void handle(ClientPacket msg, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> msg.execute(context));
        context.get().setPacketHandled(true);
    }
}
