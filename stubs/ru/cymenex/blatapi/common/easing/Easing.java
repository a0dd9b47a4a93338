// Stand-in for blatapi's Easing.
package ru.cymenex.blatapi.common.easing;

public enum Easing {
    QUARTIC_OUT { public float ease(float t) { return 1 - (float) Math.pow(1 - t, 4); } },
    ELASTIC_OUT { public float ease(float t) { return t <= 0 || t >= 1 ? t : (float) (Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * 2 * Math.PI / 3) + 1); } };

    public abstract float ease(float t);
}
