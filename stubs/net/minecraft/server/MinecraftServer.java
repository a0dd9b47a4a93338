// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    public final File worldDir;
    public Consumer<Entity> entityAdded = e -> {}, entityRemoved = e -> {};
    private final ServerLevel overworld;

    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
        overworld = new ServerLevel(this);
    }

    public ServerLevel m_129783_() { return overworld; }

    public void tick() { overworld.tick(); }

    /**
     * This saves only the overworld's data storage, while Minecraft's server also saves chunks,
     * players and level data.
     */
    public void save() { overworld.m_8895_().save(); }
}
