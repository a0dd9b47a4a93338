// Stand-in for blatapi's GenericParticleData.
package ru.cymenex.blatapi.client.particle.data;

import ru.cymenex.blatapi.common.easing.Easing;

public record GenericParticleData(float start, float middle, float end, Easing easing) {
    public static GenericParticleData create(float value) { return create(value, value, value); }
    public static GenericParticleData create(float start, float middle, float end) { return new GenericParticleData(start, middle, end, null); }
    public GenericParticleData setEasing(Easing easing) { return new GenericParticleData(start, middle, end, easing); }
    public GenericParticleData build() { return this; }
}
