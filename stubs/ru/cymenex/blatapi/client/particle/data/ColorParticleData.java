// Stand-in for blatapi's ColorParticleData.
package ru.cymenex.blatapi.client.particle.data;

import java.awt.Color;

public record ColorParticleData(Color color) {
    public static ColorParticleData create(Color color) { return new ColorParticleData(color); }
    public ColorParticleData build() { return this; }
}
