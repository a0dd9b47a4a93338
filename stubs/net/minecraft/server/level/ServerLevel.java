// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        dataStorage = new DimensionDataStorage(new File(server.worldDir, "data"));
    }

    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        server.entityAdded.accept(entity);
        // This always reports success, while Minecraft's addFreshEntity returns false when an
        // entity cannot be added, such as one with a duplicate UUID.
        return true;
    }

    @Override
    protected void onRemoved(Entity entity) { server.entityRemoved.accept(entity); }
}
