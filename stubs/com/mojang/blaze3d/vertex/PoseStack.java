// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f())); }

    /**
     * Holds only the position matrix, unlike Minecraft's Pose, which also keeps a normal matrix
     * that scale and rotation update.
     */
    public static final class Pose {
        private final Matrix4f pose;
        Pose(Matrix4f pose) { this.pose = pose; }
        public Matrix4f m_252922_() { return pose; }
    }

    public Pose m_85850_() { return stack.peek(); }
    public void m_85836_() { stack.push(new Pose(new Matrix4f(stack.peek().pose))); }
    public void pushPose() { m_85836_(); }
    public void m_85849_() { stack.pop(); }
    public void popPose() { m_85849_(); }
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }
    public void translate(float x, float y, float z) { m_252880_(x, y, z); }
    public void m_85841_(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }
    public void m_252781_(Quaternionf q) { stack.peek().pose.rotate(q); }
    public void mulPose(Quaternionf q) { m_252781_(q); }
    public void m_252931_(Matrix4f m) { stack.peek().pose.mul(m); }
    public void mulPoseMatrix(Matrix4f m) { m_252931_(m); }
}
