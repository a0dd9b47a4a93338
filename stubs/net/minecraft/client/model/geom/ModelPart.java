// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import org.joml.*;

public final class ModelPart {
    private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /**
     * Unlike Minecraft's, this applies no per-part pose or visibility and emits only position and
     * colour for each corner, ignoring light and overlay.
     */
    public void m_104301_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        Matrix4f m = ps.m_85850_().m_252922_();
        for (float[] c : cubes) {
            for (int[] face : FACES) {
                for (int i : face) {
                    Vector3f p = m.transformPosition((c[0] + (i & 1) * c[3]) / 16, (c[1] + (i >> 1 & 1) * c[4]) / 16, (c[2] + (i >> 2) * c[5]) / 16, new Vector3f());
                    vc.m_5483_(p.x, p.y, p.z).m_85950_(r, g, b, a).m_5752_();
                }
            }
        }
        for (ModelPart child : children.values()) child.m_104301_(ps, vc, light, overlay, r, g, b, a);
    }
}
