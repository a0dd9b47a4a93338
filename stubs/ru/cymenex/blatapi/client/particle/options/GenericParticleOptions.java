// Stand-in for blatapi's GenericParticleOptions.
package ru.cymenex.blatapi.client.particle.options;

import net.minecraft.core.particles.*;

public record GenericParticleOptions(ParticleType<?> m_6012_) implements ParticleOptions {
}
