// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) { return clamp(value, min, max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    /**
     * This uses exact Math.sin, while Minecraft's Mth.sin reads a lookup table, so results differ
     * slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static int hsvToRgb(float h, float s, float v) {
        float f = h * 6 - (int) (h * 6), p = v * (1 - s), q = v * (1 - f * s), t = v * (1 - (1 - f) * s);
        float[] c = new float[][] {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}}[(int) (h * 6) % 6];
        return (int) (c[0] * 255) << 16 | (int) (c[1] * 255) << 8 | (int) (c[2] * 255);
    }
}
