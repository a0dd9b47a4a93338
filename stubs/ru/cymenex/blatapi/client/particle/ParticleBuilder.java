// Stand-in for blatapi's ParticleBuilder.
package ru.cymenex.blatapi.client.particle;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;

import ru.cymenex.blatapi.client.particle.behavior.SparkParticleBehavior;
import ru.cymenex.blatapi.client.particle.data.*;
import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;
import ru.cymenex.blatapi.client.registry.BARenderTypes;

public class ParticleBuilder {
    private static final Random RANDOM = new Random();
    private final Supplier<? extends ParticleType<GenericParticleOptions>> type;
    private SparkParticleBehavior behavior;
    private ColorParticleData color;
    private GenericParticleData transparency, scale;
    private BARenderTypes renderType;
    private int lifetime = 20;
    private double randomVelocity, vx, vy, vz, randomOffset, friction = 0.98, gravity;
    private boolean physics;

    private ParticleBuilder(Supplier<? extends ParticleType<GenericParticleOptions>> type) { this.type = type; }

    public static ParticleBuilder create(Supplier<? extends ParticleType<GenericParticleOptions>> type) { return new ParticleBuilder(type); }

    public ParticleBuilder setBehavior(SparkParticleBehavior behavior) { this.behavior = behavior; return this; }
    public ParticleBuilder setColorData(ColorParticleData color) { this.color = color; return this; }
    public ParticleBuilder setTransparencyData(GenericParticleData data) { this.transparency = data; return this; }
    public ParticleBuilder setScaleData(GenericParticleData data) { this.scale = data; return this; }
    public ParticleBuilder setRenderType(BARenderTypes renderType) { this.renderType = renderType; return this; }
    public ParticleBuilder setLifetime(int lifetime) { this.lifetime = lifetime; return this; }
    public ParticleBuilder randomVelocity(double v) { this.randomVelocity = v; return this; }
    public ParticleBuilder addVelocity(double x, double y, double z) { vx += x; vy += y; vz += z; return this; }
    public ParticleBuilder randomOffset(double offset) { this.randomOffset = offset; return this; }
    public ParticleBuilder setFriction(double friction) { this.friction = friction; return this; }
    public ParticleBuilder setGravity(double gravity) { this.gravity = gravity; return this; }
    public ParticleBuilder enablePhysics() { this.physics = true; return this; }

    /** From a server level they go to the client's. */
    public void spawn(Level level, double x, double y, double z) {
        (level.f_46443_ ? level : Minecraft.m_91087_().f_91073_).m_7106_(new GenericParticleOptions(type.get(), color, transparency, scale, lifetime),
                x + spread(randomOffset), y + spread(randomOffset), z + spread(randomOffset),
                vx + spread(randomVelocity), vy + spread(randomVelocity), vz + spread(randomVelocity));
    }

    public void repeat(Level level, double x, double y, double z, int count, float chance) {
        for (int i = 0; i < count; i++) if (RANDOM.nextFloat() < chance) spawn(level, x, y, z);
    }

    private static double spread(double max) { return (RANDOM.nextDouble() * 2 - 1) * max; }
}
