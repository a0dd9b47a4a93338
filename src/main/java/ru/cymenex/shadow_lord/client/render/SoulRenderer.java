/*
 * Renders a soul entity as a glowing, spinning, bobbing translucent model that grows in at the
 * start of its life and shrinks near its configured lifetime. When the soul holds an entity that
 * can be found in the client world, that entity is drawn inside the soul at half size. It goes
 * through ShadowBufferSource, so its vertices take the configured shadow colour. Ground shadows
 * and name tags are turned off.
 */
package ru.cymenex.shadow_lord.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;

import ru.cymenex.shadow_lord.ShadowLord;
import ru.cymenex.shadow_lord.ShadowLordConfigs;
import ru.cymenex.shadow_lord.client.models.SoulModel;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;

public class SoulRenderer extends EntityRenderer<SoulEntity> implements RenderLayerParent<SoulEntity, SoulModel> {

    private final SoulModel model;

    public SoulRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SoulModel(context.m_174023_(SoulModel.LAYER_LOCATION));
        f_114477_ = 0;
    }

    @Override
    public void m_7392_(SoulEntity soul, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();

        // This packed value holds full block and sky light, so the soul and its contents ignore
        // world lighting.
        int glowLight = 0xF000F0;

        int age = soul.f_19797_;
        int maxLifetime = ShadowLordConfigs.Common.SOUL_LIFETIME.get();

        // Grows during the first 20 ticks and shrinks during the last 20
        float scale = Mth.m_14036_((age >= maxLifetime - 20 ? (maxLifetime - age) : age) / 20.0f, 0.0f, 1.0f);
        // Sine easing makes the growth smooth, for example 0.5 becomes sin(π/4), about 0.707.
        scale = Mth.m_14031_(scale * (float) Math.PI / 2);

        poseStack.m_85837_(0.0, 1.5, 0.0);
        // Negating x and y turns the model, which is built with y pointing down, the right way up.
        poseStack.m_85841_(-scale, -scale, scale);

        float time = soul.f_19797_ + partialTick;
        // Bobs by up to 0.1 blocks, with a period of about 63 ticks (2π / 0.1).
        poseStack.m_85837_(0.0, Math.sin(time * 0.1) * 0.1, 0.0);

        // Spins 3 degrees per tick around the vertical axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 3));
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(m_5478_(soul)));
        model.m_7695_(poseStack, vertexConsumer, glowLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 0.8f);

        if (soul.getEntity() != null) {
            Entity entity = soul.getClientEntity(Minecraft.m_91087_().f_91073_);
            if (entity != null) {
                try {
                    poseStack.m_85836_();

                    poseStack.m_252880_(0.0f, 0.0f, 0.0f);
                    poseStack.m_252931_(new Matrix4f().scaling(0.5f, 0.5f, -0.5f));

                    poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));

                    // The held entity's ground shadow is turned off, and the finally block turns
                    // it back on and pops the pose even if rendering throws, so the dispatcher
                    // state and the pose stack stay balanced.
                    f_114476_.m_114468_(false);

                    MultiBufferSource shadowBuffer = new ShadowBufferSource(bufferSource);
                    // The held entity gets the same full-bright light as the soul.
                    f_114476_.m_114384_(entity, 0.0, 0.0, 0.0, entityYaw, partialTick, poseStack, shadowBuffer, glowLight);
                } finally {
                    f_114476_.m_114468_(true);
                    poseStack.m_85849_();
                }
            }
        }

        // Matches the push at the start of the method.
        poseStack.m_85849_();
    }

    @Override
    protected boolean m_6512_(SoulEntity entity) {
        // No name tag is shown above souls.
        return false;
    }

    @Override
    public SoulModel m_7200_() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(SoulEntity soulEntity) {
        return ShadowLord.loc("textures/entity/soul.png");
    }
}
