// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v ->
            NetworkEvent.serverPlayer == null ? List.of() : NetworkEvent.serverPlayer.m_284548_().players());

    private final Function<T, List<? extends Player>> players;

    private PacketDistributor(Function<T, List<? extends Player>> players) { this.players = players; }

    public PacketTarget with(Supplier<T> arg) { return new PacketTarget(players.apply(arg.get())); }
    public PacketTarget noArg() { return new PacketTarget(players.apply(null)); }

    public record PacketTarget(List<? extends Player> players) {}
}
