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
    private double randomOffset;

    private ParticleBuilder(Supplier<? extends ParticleType<GenericParticleOptions>> type) { this.type = type; }

    public static ParticleBuilder create(Supplier<? extends ParticleType<GenericParticleOptions>> type) { return new ParticleBuilder(type); }

    public ParticleBuilder setBehavior(SparkParticleBehavior behavior) { return this; }
    public ParticleBuilder setColorData(ColorParticleData color) { return this; }
    public ParticleBuilder setTransparencyData(GenericParticleData data) { return this; }
    public ParticleBuilder setScaleData(GenericParticleData data) { return this; }
    public ParticleBuilder setRenderType(BARenderTypes renderType) { return this; }
    public ParticleBuilder setLifetime(int lifetime) { return this; }
    public ParticleBuilder randomVelocity(double v) { return this; }
    public ParticleBuilder addVelocity(double x, double y, double z) { return this; }
    public ParticleBuilder randomOffset(double offset) { this.randomOffset = offset; return this; }
    public ParticleBuilder setFriction(double friction) { return this; }
    public ParticleBuilder setGravity(double gravity) { return this; }
    public ParticleBuilder enablePhysics() { return this; }

    public void spawn(Level level, double x, double y, double z) {
        (level.f_46443_ ? level : Minecraft.m_91087_().f_91073_).m_7106_(new GenericParticleOptions(type.get()), x + spread(), y + spread(), z + spread(), 0, 0, 0);
    }

    public void repeat(Level level, double x, double y, double z, int count, float chance) {
        for (int i = 0; i < count; i++) if (RANDOM.nextFloat() < chance) spawn(level, x, y, z);
    }

    private double spread() { return (RANDOM.nextDouble() * 2 - 1) * randomOffset; }
}
