// Stand-in for Blaze3D's VertexConsumer.
package com.mojang.blaze3d.vertex;

/**
 * Unlike Blaze3D's, this takes no UV, light, overlay or normal.
 */
public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255), Math.round(a * 255));
    }
    void m_5752_();
}
