// Stand-in for Minecraft's ParticleOptions: the data of one particle, naming its type.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
