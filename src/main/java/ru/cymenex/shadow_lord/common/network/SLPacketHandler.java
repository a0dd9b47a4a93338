/*
 * Opens the mod's single network channel and sends messages over it. init must run before any
 * send, because CHANNEL stays null until then. It registers nine packet types with ids 0 to 8 in a
 * fixed order. The three helpers pick the receiver: the server, one player, or the clients
 * tracking a chunk.
 */
package ru.cymenex.shadow_lord.common.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.shadow_lord.ShadowLord;

public class SLPacketHandler {
    /**
     * A connecting side is accepted only if its version string equals this one, in both
     * directions.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel CHANNEL;

    public static void init() {
        CHANNEL = NetworkRegistry.newSimpleChannel(ShadowLord.loc("main"), () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Ids come from the order of the calls below, so both sides must register the same types
        // in the same order. Inserting one in the middle shifts every later id.
        int id = 0;
        KingParticlePacket.register(CHANNEL, id++);
        S2C_AddShadowPacket.register(CHANNEL, id++);
        S2C_SetShadowPacket.register(CHANNEL, id++);
        S2C_RemoveShadowPacket.register(CHANNEL, id++);
        S2C_ClearShadowPacket.register(CHANNEL, id++);
        SyncShadowDataPacket.register(CHANNEL, id++);
        SyncShadowPacket.register(CHANNEL, id++);
        SummonShadowPacket.register(CHANNEL, id++);
        DeleteShadowPacket.register(CHANNEL, id++);
    }

    public static <MSG> void sendToServer(MSG msg) {
        CHANNEL.sendToServer(msg);
    }

    public static <MSG> void sendTo(Player player, MSG msg) {
        // The player must be a server-side one, since the supplier casts it to ServerPlayer.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), msg);
    }

    public static <MSG> void sendToTracking(Level level, BlockPos pos, MSG msg) {
        CHANNEL.send(PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(pos)), msg);
    }
}
