// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class Arrow extends Projectile {
    private final Set<Entity> skipped = new HashSet<>();
    private Entity target;
    private float damage = 2;

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }

    public Arrow(Level level, LivingEntity shooter, Entity target) {
        this(EntityType.ARROW, level);
        setOwner(shooter);
        this.target = target;
        if (shooter.m_21051_(Attributes.f_22281_) != null) damage = (float) shooter.m_21133_(Attributes.f_22281_);
        m_146884_(shooter.m_20299_(1));
    }

    /**
     * Homes on its target at up to 1.6 blocks a tick and expires after 100 ticks; Minecraft's
     * arrow flies on velocity and gravity, with damage scaled by speed.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (target == null || !target.m_6084_() || f_19797_ > 100) {
            m_146870_();
            return;
        }
        Vec3 start = m_20182_(), aim = target.m_20191_().m_82399_().m_82546_(start);
        Vec3 end = start.m_82549_(aim.m_82553_() <= 1.6 ? aim : aim.m_82541_().m_82490_(1.6));
        EntityHitResult hit = ProjectileUtil.m_37287_(this, start, end, m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1),
                e -> e instanceof LivingEntity && e != m_19749_() && e.m_6084_() && !skipped.contains(e), Double.MAX_VALUE);
        m_146884_(hit == null ? end : hit.m_82450_());
        if (hit == null) return;
        ProjectileImpactEvent event = new ProjectileImpactEvent(this, hit);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getImpactResult() == ProjectileImpactEvent.ImpactResult.SKIP_ENTITY) {
            skipped.add(hit.m_82443_());
            return;
        }
        ((LivingEntity) hit.m_82443_()).m_6469_(DamageSource.mob(m_19749_()), damage);
        m_146870_();
    }
}
