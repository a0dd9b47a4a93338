// Stand-in for blatapi's GenericParticleData.
package ru.cymenex.blatapi.client.particle.data;

import ru.cymenex.blatapi.common.easing.Easing;

public class GenericParticleData {
    public static GenericParticleData create(float value) { return new GenericParticleData(); }
    public static GenericParticleData create(float start, float middle, float end) { return new GenericParticleData(); }
    public GenericParticleData setEasing(Easing easing) { return this; }
    public GenericParticleData build() { return this; }
}
