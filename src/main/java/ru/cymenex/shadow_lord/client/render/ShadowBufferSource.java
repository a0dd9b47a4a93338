/*
 * Wraps another buffer source so that each vertex consumer it hands out is recoloured to the
 * shadow colour, except for render types whose name contains "eyes".
 */
package ru.cymenex.shadow_lord.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public record ShadowBufferSource(MultiBufferSource parent) implements MultiBufferSource {
    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        // Emissive "eyes" layers keep their original colours
        if(renderType.toString().contains("eyes"))
            return parent.m_6299_(renderType);
        // Each request makes a new wrapper around the consumer the parent returns.
        return new ShadowVertexConsumer(parent.m_6299_(renderType));
    }
}
