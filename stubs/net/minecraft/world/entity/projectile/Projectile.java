// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity implements TraceableEntity {
    /**
     * Minecraft stores the owner's UUID.
     */
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override
    public Entity m_19749_() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
}
