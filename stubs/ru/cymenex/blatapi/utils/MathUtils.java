// Stand-in for blatapi's MathUtils: small numeric helpers.
package ru.cymenex.blatapi.utils;

public class MathUtils {
    public static float lerp(float from, float to, float t) { return from + (to - from) * t; }
}
