// Stand-in for blatapi's GenericParticleType.
package ru.cymenex.blatapi.client.particle.type;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.ParticleType;

import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;

public class GenericParticleType extends ParticleType<GenericParticleOptions> {
    public record Factory(SpriteSet sprites) implements ParticleProvider<GenericParticleOptions> {}
}
