// Stand-in for blatapi's GenericParticleOptions.
package ru.cymenex.blatapi.client.particle.options;

import net.minecraft.core.particles.*;

import ru.cymenex.blatapi.client.particle.data.*;

public record GenericParticleOptions(ParticleType<?> type, ColorParticleData color, GenericParticleData transparency,
        GenericParticleData scale, int lifetime) implements ParticleOptions {
    @Override
    public ParticleType<?> m_6012_() { return type; }
}
