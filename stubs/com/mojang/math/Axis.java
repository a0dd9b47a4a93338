// Stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /**
     * There are no negative axes XN, YN or ZN, unlike Mojang's Axis.
     */
    Axis XP = a -> new Quaternionf().rotationX(a);
    Axis f_252436_ = a -> new Quaternionf().rotationY(a), YP = f_252436_;
    Axis f_252403_ = a -> new Quaternionf().rotationZ(a), ZP = f_252403_;

    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
    default Quaternionf rotationDegrees(float degrees) { return m_252977_(degrees); }
}
