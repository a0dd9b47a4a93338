// Stand-in for Minecraft's LevelChunk: its level and its position in chunks.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public record LevelChunk(Level level, int x, int z) {}
