// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
    private final Projectile projectile;
    private final HitResult hit;
    private ImpactResult result = ImpactResult.DEFAULT;

    public ProjectileImpactEvent(Projectile projectile, HitResult hit) {
        this.projectile = projectile;
        this.hit = hit;
    }

    public HitResult getRayTraceResult() { return hit; }
    public Projectile getProjectile() { return projectile; }
    public void setImpactResult(ImpactResult result) { this.result = result; }
    public ImpactResult getImpactResult() { return result; }

    /**
     * Forge also has STOP_AT_CURRENT and STOP_AT_CURRENT_NO_DAMAGE, which this stub lacks.
     */
    public enum ImpactResult { DEFAULT, SKIP_ENTITY }
}
