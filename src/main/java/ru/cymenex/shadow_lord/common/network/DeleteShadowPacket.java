/*
 * Carries one int from the client to the server, asking to drop stored shadows of the sending
 * player. The value is written and read as a single int. The handler runs the change as queued
 * work and either clears everything or removes one entry.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.shadow_lord.common.data.ShadowWorldData;

public class DeleteShadowPacket {
    private final int index;

    public DeleteShadowPacket(int index) {
        this.index = index;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    private static DeleteShadowPacket decode(FriendlyByteBuf buf) {
        return new DeleteShadowPacket(buf.readInt());
    }

    private static void handle(DeleteShadowPacket msg, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer sender = context.get().getSender();
            // Only packets sent by a player carry a sender, and without one there is no owner
            // whose entries could change.
            if (sender == null) return;
            ShadowWorldData data = ShadowWorldData.get(sender.m_284548_());
            // -1 means every entry of the sender; any other value is passed as an index into the
            // sender's list.
            if (msg.index == -1) {
                data.clear(sender);
            } else {
                data.removeShadow(sender, msg.index);
            }
        });
        // Marked handled at once, while the queued work runs later.
        context.get().setPacketHandled(true);
    }

    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                DeleteShadowPacket.class,
                DeleteShadowPacket::encode,
                DeleteShadowPacket::decode,
                DeleteShadowPacket::handle);
    }
}
