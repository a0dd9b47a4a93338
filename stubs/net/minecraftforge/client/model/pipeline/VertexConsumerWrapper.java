// Stand-in for Forge's VertexConsumerWrapper.
package net.minecraftforge.client.model.pipeline;

import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class VertexConsumerWrapper implements VertexConsumer {
    protected final VertexConsumer parent;

    public VertexConsumerWrapper(VertexConsumer parent) { this.parent = parent; }

    public VertexConsumer m_5483_(double x, double y, double z) { parent.m_5483_(x, y, z); return this; }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { parent.m_6122_(r, g, b, a); return this; }
    public VertexConsumer m_85950_(float r, float g, float b, float a) { parent.m_85950_(r, g, b, a); return this; }
    public void m_5752_() { parent.m_5752_(); }
}
