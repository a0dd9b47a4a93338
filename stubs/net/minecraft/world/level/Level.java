// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public List<Entity> entities() { return entities; }
    public List<Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(Player.class::cast).toList(); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    protected void onRemoved(Entity entity) { }

    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        prune();
    }

    public void prune() {
        for (Entity e : new ArrayList<>(entities)) {
            if (e.isRemoved() && entities.remove(e)) onRemoved(e);
        }
    }

    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }
    public Player m_46003_(UUID id) { return players().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().m_82381_(box))
                .map(type::cast).filter(filter).toList();
    }

    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, pos.x() >> 4, pos.z() >> 4); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Stores or removes the state, ignores the flags and always returns true; Minecraft's setBlock
     * uses the flags for neighbour and client updates and returns false when the state could not
     * be set.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * Only prints the sound's location on the server side, ignoring the player, position, volume
     * and pitch; Minecraft's server level sends the sound to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!f_46443_) System.out.println("[sound] " + sound.location());
    }

    /** Since the last print, per type and place: type, count, first position. */
    public final List<Object[]> particles = new ArrayList<>();

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        if (!f_46443_) return;
        Object id = BuiltInRegistries.f_257034_.m_7981_(particle.m_6012_());
        for (Object[] p : particles)
            if (p[0].equals(id) && Math.abs((double) p[2] - x) + Math.abs((double) p[3] - y) + Math.abs((double) p[4] - z) < 2) { p[1] = (int) p[1] + 1; return; }
        particles.add(new Object[] {id, 1, x, y, z});
    }
}
