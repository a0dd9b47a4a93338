// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes) { this.cubes = cubes; }

    /**
     * The pose is ignored in this stub; Minecraft stores it and applies it to the baked part.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition part = new PartDefinition(cubes);
        children.put(name, part);
        return part;
    }

    ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, part) -> baked.put(name, part.bake()));
        return new ModelPart(cubes.cubes, baked);
    }
}
