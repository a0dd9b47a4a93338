// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    /**
     * Entity boxes are not grown by pick radius, unlike Minecraft.
     */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB area, Predicate<Entity> filter, double maxDistSqr) {
        double best = maxDistSqr;
        EntityHitResult result = null;
        for (Entity e : shooter.m_9236_().m_6443_(Entity.class, area, e -> e != shooter && filter.test(e))) {
            AABB box = e.m_20191_();
            Optional<Vec3> clip = box.m_82390_(start) ? Optional.of(start) : box.m_82371_(start, end);
            if (clip.isPresent() && start.m_82557_(clip.get()) < best) {
                best = start.m_82557_(clip.get());
                result = new EntityHitResult(e, clip.get());
            }
        }
        return result;
    }
}
