// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // The message goes to standard output instead of being sent to the player's client.
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + (message instanceof MutableComponent m ? m.styled() : message.getString()));
    }
}
