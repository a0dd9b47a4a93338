// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
    private final Mob mob;
    private Entity target;
    private float yawSpeed;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Pitch speed is ignored and no pitch is turned here, unlike Minecraft's look control.
     */
    public void m_24960_(Entity target, float yawSpeed, float pitchSpeed) {
        this.target = target;
        this.yawSpeed = yawSpeed;
    }

    public void tick() {
        if (target == null) return;
        float want = (float) Math.toDegrees(Math.atan2(target.m_20189_() - mob.m_20189_(), target.m_20185_() - mob.m_20185_())) - 90;
        float diff = ((want - mob.m_146908_()) % 360 + 540) % 360 - 180;
        float yaw = mob.m_146908_() + Math.max(-yawSpeed, Math.min(yawSpeed, diff));
        mob.setYRot(yaw);
        mob.yHeadRot = yaw;
        target = null;
    }
}
