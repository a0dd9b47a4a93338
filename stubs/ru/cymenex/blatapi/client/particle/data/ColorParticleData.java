// Stand-in for blatapi's ColorParticleData.
package ru.cymenex.blatapi.client.particle.data;

import java.awt.Color;

public class ColorParticleData {
    public static ColorParticleData create(Color color) { return new ColorParticleData(); }
    public ColorParticleData build() { return this; }
}
