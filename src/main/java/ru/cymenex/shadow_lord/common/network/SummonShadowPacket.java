/*
 * Carries one int from the client, asking the server to bring stored shadows of the sender into
 * the world. The handler runs as queued work on the sender's level. It passes the request to
 * LordWandItem, either for every stored entry or for one checked index.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.shadow_lord.common.data.ShadowWorldData;
import ru.cymenex.shadow_lord.common.item.LordWandItem;

public class SummonShadowPacket {
    private final int index;

    public SummonShadowPacket(int index) {
        this.index = index;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    private static SummonShadowPacket decode(FriendlyByteBuf buf) {
        return new SummonShadowPacket(buf.readInt());
    }

    private static void handle(SummonShadowPacket msg, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            ServerPlayer sender = context.get().getSender();
            if (sender == null) return;
            ServerLevel level = sender.m_284548_();
            // -1 asks for every stored shadow at once.
            if (msg.index == -1) {
                LordWandItem.summonAllShadows(level, sender);
            } else if (msg.index >= 0 && msg.index < ShadowWorldData.get(level).getShadows(sender.m_20148_()).size()) {
                LordWandItem.summonShadow(level, sender, msg.index);
            }
        });
        context.get().setPacketHandled(true);
    }

    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                SummonShadowPacket.class,
                SummonShadowPacket::encode,
                SummonShadowPacket::decode,
                SummonShadowPacket::handle);
    }
}
