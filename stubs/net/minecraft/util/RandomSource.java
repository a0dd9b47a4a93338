// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() { return new RandomSource(); }
    public int m_216339_(int min, int max) { return min + random.nextInt(max - min + 1); }
    public float m_188501_() { return random.nextFloat(); }
}
