/*
 * Passes vertex data on to a wrapped consumer but swaps each colour it is given for the configured
 * shadow colour, reading the config on every call.
 */
package ru.cymenex.shadow_lord.client.render;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraftforge.client.model.pipeline.VertexConsumerWrapper;

import ru.cymenex.shadow_lord.ShadowLordConfigs;

public class ShadowVertexConsumer extends VertexConsumerWrapper {

    public ShadowVertexConsumer(VertexConsumer parent) {
        super(parent);
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        // The incoming channels are ignored, and the configured colour's 0 to 255 components go
        // through unchanged, alpha included.
        Color color = ShadowLordConfigs.Client.SHADOWS_COLOR.get();
        return super.m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        Color color = ShadowLordConfigs.Client.SHADOWS_COLOR.get();
        // This overload takes channels from 0 to 1, so each component is divided by 255; for
        // example, 128 becomes about 0.502.
        return super.m_85950_(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }
}
