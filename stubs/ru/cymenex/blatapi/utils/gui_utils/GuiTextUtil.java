// Stand-in for blatapi's GuiTextUtil.
package ru.cymenex.blatapi.utils.gui_utils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class GuiTextUtil {
    public static float findWidthScale(Component text, int maxWidth) {
        int width = Minecraft.m_91087_().f_91062_.width(text.getString());
        return width <= maxWidth ? 1 : Math.max(0, maxWidth) / (float) width;
    }

    public static void drawScaledString(GuiGraphics gui, Component text, float x, float y, Color color, float scale) {
        drawScaledString(gui, text.getString(), x, y, color, scale);
    }

    public static void drawScaledString(GuiGraphics gui, String text, float x, float y, Color color, float scale) {
        gui.pose().pushPose();
        gui.pose().translate(x, y, 0);
        gui.pose().m_85841_(scale, scale, 1);
        gui.drawString(Minecraft.m_91087_().f_91062_, text, 0, 0, color.getRGB());
        gui.pose().popPose();
    }
}
