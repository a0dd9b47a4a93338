// Stand-in for Minecraft's AvoidEntityGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.*;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> type;
    private final float distance;
    private final double speed;
    private Entity toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> type, float distance, double speed) {
        this.mob = mob;
        this.type = type;
        this.distance = distance;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Keeps the last match in list order here; Minecraft's goal flees the nearest one.
     */
    @Override
    public boolean m_8036_() {
        toAvoid = null;
        for (Entity e : mob.m_9236_().entities())
            if (e != mob && type.isInstance(e) && e.m_6084_() && mob.m_20280_(e) < distance * distance) toAvoid = e;
        return toAvoid != null;
    }

    @Override
    public void m_8056_() {
        double dx = mob.m_20185_() - toAvoid.m_20185_(), dz = mob.m_20189_() - toAvoid.m_20189_();
        double len = Math.max(0.01, Math.sqrt(dx * dx + dz * dz));
        mob.m_21573_().moveTo(mob.m_20185_() + dx / len * 8, mob.m_20186_(), mob.m_20189_() + dz / len * 8, speed);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
}
