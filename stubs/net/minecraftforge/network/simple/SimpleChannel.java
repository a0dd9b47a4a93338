// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byType.put(type, codec);
        byIndex.put(index, codec);
    }

    public <M> void sendToServer(M msg) {
        // Nothing crosses a connection: the message is encoded and handled at once in this
        // process, with NetworkEvent.serverPlayer as the sender.
        receive(encode(msg), NetworkEvent.serverPlayer);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        // Delivered only if the target holds NetworkEvent.serverPlayer, and then handled at once
        // with a null sender.
        if (NetworkEvent.serverPlayer != null && target.players().contains(NetworkEvent.serverPlayer)) receive(encode(msg), null);
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M msg) {
        Codec<M> codec = (Codec<M>) byType.get(msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(codec.index);
        codec.encoder.accept(msg, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) byIndex.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        codec.handler.accept(codec.decoder.apply(buf), () -> context);
    }
}
