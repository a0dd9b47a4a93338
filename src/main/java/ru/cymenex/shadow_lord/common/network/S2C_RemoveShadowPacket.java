/*
 * Tells the client to remove the shadow entry at one position in its list. encode writes that
 * single int, decode reads it back, and execute hands it to ClientShadowData.remove.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.common.network.ClientPacket;
import ru.cymenex.shadow_lord.client.ClientShadowData;

public class S2C_RemoveShadowPacket extends ClientPacket {
    /**
     * Position of the entry in the client-side shadow list; it is not the channel message id that
     * register also calls index.
     */
    private final int index;

    public S2C_RemoveShadowPacket(int index) {
        this.index = index;
    }
    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    private static S2C_RemoveShadowPacket decode(FriendlyByteBuf buf) {
        return new S2C_RemoveShadowPacket(buf.readInt());
    }

    @Override
    public void execute(Supplier<NetworkEvent.Context> context) {
        ClientShadowData.remove(index);
    }

    /**
     * Here index is the channel id for this message type and has no link to the index field.
     */
    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                S2C_RemoveShadowPacket.class,
                S2C_RemoveShadowPacket::encode,
                S2C_RemoveShadowPacket::decode,
                ClientPacket::handle);
    }
}
