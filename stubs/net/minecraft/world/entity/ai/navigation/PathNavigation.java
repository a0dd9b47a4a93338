// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private Vec3 goal;
    private double speed;
    private boolean done = true;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Never plans a path: always true and a straight-line walk, where Minecraft plans a route and
     * returns false when none exists.
     */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        done = false;
        return true;
    }

    public void moveTo(double x, double y, double z, double speed) {
        m_5624_(null, speed);
        goal = new Vec3(x, y, z);
    }

    public void m_26573_() { done = true; }

    public boolean m_26571_() { return done; }

    public void tick() {
        if (done) return;
        if (target != null) goal = target.m_20182_();
        double dx = goal.x - mob.m_20185_(), dy = goal.y - mob.m_20186_(), dz = goal.z - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz), left = dist - (target != null ? 1.5 : 0);
        double step = Math.min(left, mob.m_21133_(Attributes.f_22279_) * speed);
        if (step > 0) mob.m_6034_(mob.m_20185_() + dx / dist * step, mob.m_20186_() + dy / dist * step, mob.m_20189_() + dz / dist * step);
        if (step >= left) done = true;
    }
}
