// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private Quaternionf camera = new Quaternionf();

    /**
     * Empty here; Minecraft's dispatcher stores the flag and skips shadows when it is false.
     */
    public void m_114468_(boolean renderShadow) {}
    public void setRenderShadow(boolean renderShadow) { m_114468_(renderShadow); }
    public Quaternionf cameraOrientation() { return camera; }
    public void overrideCameraOrientation(Quaternionf camera) { this.camera = camera; }

    @SuppressWarnings("unchecked")
    public void m_114384_(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // Unlike Minecraft, which uses only renderers built on resource reload, this makes a cube
        // renderer on demand for living entities and skips other entities.
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.computeIfAbsent(entity.m_6095_(), t -> entity instanceof LivingEntity
                ? new LivingEntityRenderer<>(new EntityRendererProvider.Context(this, Map.of()), new CubeModel(), 0.5f) : null);
        if (renderer == null) return;
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
    }

    public void render(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        m_114384_(entity, x, y, z, yaw, partialTick, pose, buffers, light);
    }

    public void render(Entity entity, PoseStack pose, MultiBufferSource.BufferSource buffers) {
        m_114384_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), 0, pose, buffers, 0xF000F0);
        buffers.endBatch();
    }

    private static final class CubeModel extends EntityModel<LivingEntity> {
        private final ModelPart cube = new ModelPart(List.of(new float[] {-4, 0, -4, 8, 8, 8}), Map.of());

        @Override
        public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

        @Override
        public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            cube.m_104301_(pose, consumer, light, overlay, r, g, b, a);
        }
    }
}
