// Stand-in for blatapi's GuiEntityUtil.
package ru.cymenex.blatapi.utils.gui_utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class GuiEntityUtil {
    public static void prepareForGuiPreview(Entity entity) {
        entity.m_20242_(true);
        entity.m_20331_(true);
        entity.f_19864_ = false;
    }

    public static float computeAutoScale(Entity entity, int size) {
        AABB box = entity.m_20191_();
        return size / (float) Math.max(0.5, Math.max(box.maxY - box.minY, box.maxX - box.minX));
    }
}
