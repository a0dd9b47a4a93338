/*
 * Tells the client to drop every shadow entry it holds, through ClientShadowData.clear. The packet
 * carries no data, so encode writes nothing and decode just builds a new instance. register binds
 * it to a channel with the shared ClientPacket handler.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.common.network.ClientPacket;
import ru.cymenex.shadow_lord.client.ClientShadowData;

public class S2C_ClearShadowPacket extends ClientPacket {

    public S2C_ClearShadowPacket() {
    }

    /**
     * Left empty because the message type on its own is the whole message.
     */
    @Override
    public void encode(FriendlyByteBuf buf) {
    }

    private static S2C_ClearShadowPacket decode(FriendlyByteBuf buf) {
        return new S2C_ClearShadowPacket();
    }

    @Override
    public void execute(Supplier<NetworkEvent.Context> context) {
        ClientShadowData.clear();
    }

    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                S2C_ClearShadowPacket.class,
                S2C_ClearShadowPacket::encode,
                S2C_ClearShadowPacket::decode,
                ClientPacket::handle);
    }
}
