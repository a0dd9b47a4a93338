/*
 * Tells a client to mark one entity, given by its network id, with the "shadow_lord:minion" tag.
 * The id is the only payload. The packet is registered with ClientPacket::handle as its handler,
 * and execute holds the work.
 */
package ru.cymenex.shadow_lord.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.common.network.ClientPacket;

public class SyncShadowPacket extends ClientPacket {
    private final int entityId;

    public SyncShadowPacket(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
    }

    private static SyncShadowPacket decode(FriendlyByteBuf buf) {
        return new SyncShadowPacket(buf.readInt());
    }

    @Override
    public void execute(Supplier<NetworkEvent.Context> context) {
        // Entity tags are not synced by the game; the client needs this one to draw minions as shadows
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(entityId);
        // On null nothing happens and nothing is kept for later.
        if (entity != null) entity.m_20049_("shadow_lord:minion");
    }

    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                SyncShadowPacket.class,
                SyncShadowPacket::encode,
                SyncShadowPacket::decode,
                ClientPacket::handle);
    }
}
