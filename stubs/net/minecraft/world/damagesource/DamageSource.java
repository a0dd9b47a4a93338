// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity attacker;

    private DamageSource(Entity attacker) { this.attacker = attacker; }

    public static DamageSource generic() { return new DamageSource(null); }
    public static DamageSource mob(Entity attacker) { return new DamageSource(attacker); }

    public Entity m_7639_() { return attacker; }
}
