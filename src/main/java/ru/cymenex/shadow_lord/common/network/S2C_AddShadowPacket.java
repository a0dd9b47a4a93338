/*
 * Sends one or more ShadowInfo entries from server to client, where execute appends them through
 * ClientShadowData.addAll. The list goes out as an int size followed by each entry's NBT from
 * getData. decode reads the size and rebuilds that many entries with ShadowInfo.load, in the same
 * order.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.common.network.ClientPacket;
import ru.cymenex.shadow_lord.client.ClientShadowData;
import ru.cymenex.shadow_lord.common.data.ShadowInfo;

public class S2C_AddShadowPacket extends ClientPacket {
    private final List<ShadowInfo> infos;

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before encoding
     * end up in the packet.
     */
    public S2C_AddShadowPacket(List<ShadowInfo> info) {
        this.infos = info;
    }
    public S2C_AddShadowPacket(ShadowInfo info) {
        this.infos = new ArrayList<>();
        infos.add(info);
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        // The size prefix tells decode how many NBT entries to read; an empty list writes only 0.
        buf.writeInt(infos.size());
        for(ShadowInfo info : infos) {
            buf.m_130079_(info.getData());
        }
    }

    /**
     * Private, but register can still reach it as a method reference because it is in the same
     * class.
     */
    private static S2C_AddShadowPacket decode(FriendlyByteBuf buf) {
        List<ShadowInfo> infos = new ArrayList<>();
        int size = buf.readInt();
        for(int i = 0; i < size; i++) {
            infos.add(ShadowInfo.load(buf.m_130260_()));
        }
        return new S2C_AddShadowPacket(infos);
    }
    @Override
    public void execute(Supplier<NetworkEvent.Context> context) {
        ClientShadowData.addAll(infos);
    }
    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                S2C_AddShadowPacket.class,
                S2C_AddShadowPacket::encode,
                S2C_AddShadowPacket::decode,
                ClientPacket::handle);
    }
}
