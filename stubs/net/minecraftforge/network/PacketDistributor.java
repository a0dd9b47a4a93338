// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Players of the chunk's level within the view distance (10 chunks) of it. */
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>(c -> c.level().players().stream()
            .filter(p -> Math.abs((p.m_20097_().x() >> 4) - c.x()) <= 10 && Math.abs((p.m_20097_().z() >> 4) - c.z()) <= 10).toList());

    private final Function<T, List<? extends Player>> players;

    private PacketDistributor(Function<T, List<? extends Player>> players) { this.players = players; }

    public PacketTarget with(Supplier<T> arg) { return new PacketTarget(players.apply(arg.get())); }

    /**
     * Holds only the resolved players, while Forge's PacketTarget carries a packet-sending
     * consumer and its distributor.
     */
    public record PacketTarget(List<? extends Player> players) {}
}
