// Stand-in for blatapi's SparkParticleBehavior.
package ru.cymenex.blatapi.client.particle.behavior;

public class SparkParticleBehavior {
    public static SparkParticleBehavior create() { return new SparkParticleBehavior(); }
    public SparkParticleBehavior build() { return this; }
}
