// Stand-in for Minecraft's ParticleProvider: a registered particle factory (particles are printed, not drawn).
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {}
