/*
 * Replaces the client's shadow entry at a given position with a new ShadowInfo. On the wire this
 * is an int index followed by the entry's NBT from getData. decode reads them back in that order,
 * and execute passes both to ClientShadowData.set.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.common.network.ClientPacket;
import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.common.data.ShadowInfo;

public class S2C_SetShadowPacket extends ClientPacket {

    private final int index;
    private final ShadowInfo shadowInfo;

    public S2C_SetShadowPacket(int index, ShadowInfo shadowInfo) {
        this.index = index;
        this.shadowInfo = shadowInfo;
    }

    /**
     * Reads the index before the NBT, the same order encode writes them in; if only one side
     * changed its order, the index and the NBT would be read wrongly.
     */
    private static S2C_SetShadowPacket decode(final FriendlyByteBuf buf) {
        int index = buf.readInt();
        ShadowInfo info = ShadowInfo.load(buf.m_130260_());
        return new S2C_SetShadowPacket(index, info);
    }

    @Override
    public void encode(final FriendlyByteBuf buf) {
        buf.writeInt(index);
        buf.m_130079_(shadowInfo.getData());
    }

    @Override
    public void execute(Supplier<NetworkEvent.Context> context) {
        ClientShadowData.set(index, shadowInfo);
    }
    /**
     * The index parameter is the channel message id, separate from the index field carried in the
     * packet.
     */
    public static void register(final SimpleChannel channel, final int index) {
        channel.registerMessage(index, S2C_SetShadowPacket.class, S2C_SetShadowPacket::encode,
                S2C_SetShadowPacket::decode, ClientPacket::handle);
    }
}
