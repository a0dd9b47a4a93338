/*
 * Describes the soul entity's client model as one named part with no animation. createBodyLayer
 * builds a mesh definition holding a single part called "soul". The constructor takes the root
 * built from that definition and keeps the part. The draw method hands the pose stack, vertex
 * consumer, light, overlay and colour straight to that part.
 */
package ru.cymenex.shadow_lord.client.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import ru.cymenex.shadow_lord.ShadowLord;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;

public class SoulModel extends EntityModel<SoulEntity> {
    /**
     * Identifies this model's layer. The root handed to the constructor has to come from a
     * definition that contains the "soul" part.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ShadowLord.loc("soul"), "main");

    private final ModelPart soul;

    public SoulModel(ModelPart root) {
        // The name must stay identical to the one given in createBodyLayer.
        this.soul = root.m_171324_("soul");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("soul", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    /**
     * Left empty, so the part keeps the pose it was defined with, whatever entity, limb, age or
     * head values arrive.
     */
    @Override
    public void m_6973_(SoulEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        soul.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
