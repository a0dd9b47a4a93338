// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Keeps only the attacker; Minecraft's DamageSource also carries a damage type and a direct
 * entity.
 */
public record DamageSource(Entity m_7639_) {
    public static DamageSource generic() { return new DamageSource(null); }
    public static DamageSource mob(Entity attacker) { return new DamageSource(attacker); }
}
