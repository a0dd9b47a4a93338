/*
 * Sends a player's whole IShadowLordData to the client as NBT. Encoding and handling come from the
 * CapacitySync base class. decode builds a new ShadowLordData and fills it with fromNBT. get tells
 * the base class where a given player's data is found.
 */
package ru.cymenex.shadow_lord.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.utils.capacity.CapacitySync;
import ru.cymenex.shadow_lord.common.data.IShadowLordData;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;

public class SyncShadowDataPacket extends CapacitySync<IShadowLordData> {
    public SyncShadowDataPacket(IShadowLordData capacity) {
        super(capacity);
    }
    public static SyncShadowDataPacket decode(FriendlyByteBuf buf) {
        // A new empty instance is filled from the buffer, so the decoded packet holds its own
        // object rather than any player's live data.
        ShadowLordData data = new ShadowLordData();
        data.fromNBT(buf.m_130260_());
        return new SyncShadowDataPacket(data);
    }

    @Override
    public IShadowLordData get(Player player) {
        return ShadowLordData.get(player);
    }
    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                SyncShadowDataPacket.class,
                CapacitySync::toBuf,
                SyncShadowDataPacket::decode,
                CapacitySync::handler);
    }
}
