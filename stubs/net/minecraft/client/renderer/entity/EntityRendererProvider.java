// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        final EntityRenderDispatcher dispatcher;
        private final Map<ModelLayerLocation, LayerDefinition> layers;

        public Context(EntityRenderDispatcher dispatcher, Map<ModelLayerLocation, LayerDefinition> layers) {
            this.dispatcher = dispatcher;
            this.layers = layers;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            LayerDefinition def = layers.get(layer);
            if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
            return def.m_171564_();
        }
    }
}
