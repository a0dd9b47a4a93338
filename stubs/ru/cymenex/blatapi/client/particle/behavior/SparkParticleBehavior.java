// Stand-in for blatapi's SparkParticleBehavior: particles drawn as sparks stretched along their motion.
package ru.cymenex.blatapi.client.particle.behavior;

public class SparkParticleBehavior {
    public static SparkParticleBehavior create() { return new SparkParticleBehavior(); }
    public SparkParticleBehavior build() { return this; }
}
