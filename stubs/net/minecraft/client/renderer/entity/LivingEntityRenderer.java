// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        f_114477_ = shadowRadius;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        RenderLivingEvent.Pre<T, M> event = new RenderLivingEvent.Pre<>(entity, this, partialTick, pose, buffers, light);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return;
        ResourceLocation texture = m_5478_(entity);
        model.m_7695_(pose, buffers.m_6299_(RenderType.entityCutout(texture)), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        if (entity instanceof Spider)
            model.m_7695_(pose, buffers.m_6299_(RenderType.eyes(new ResourceLocation("textures/entity/spider_eyes.png"))), 0xF000F0, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }

    @Override
    public M m_7200_() { return model; }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Abstract in Minecraft; here the texture path comes from the entity type id.
        String[] id = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString().split(":");
        return ResourceLocation.fromNamespaceAndPath(id[0], "textures/entity/" + id[1] + ".png");
    }
}
