// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

/**
 * Records each call as a text line in FRAME instead of drawing, unlike Minecraft's GuiGraphics,
 * which renders to the screen.
 */
public class GuiGraphics {
    public static final List<String> FRAME = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    public PoseStack pose() { return pose; }
    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    public MultiBufferSource.BufferSource m_280091_() { return buffers; }
    public void flush() { buffers.endBatch(); }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        FRAME.add("blit " + texture(tex) + " at " + at(x, y) + " size " + w + "x" + h + " uv " + (int) u + "," + (int) v);
    }

    /**
     * Ignores the slice and UV arguments, where Minecraft draws the texture in nine stretched
     * parts.
     */
    public void blitNineSlicedSized(ResourceLocation tex, int x, int y, int w, int h, int slice, int uW, int vH, int u, int v, int texW, int texH) {
        FRAME.add("blit " + texture(tex) + " at " + at(x, y) + " size " + w + "x" + h + " nine-sliced");
    }

    public int drawString(Font font, String s, int x, int y, int color) {
        FRAME.add("text '" + s + "' at " + at(x, y) + " color " + String.format("%06x", color & 0xffffff));
        return x + font.width(s);
    }

    public void m_280137_(Font font, String s, int centerX, int y, int color) { drawString(font, s, centerX - font.width(s) / 2, y, color); }
    public void drawCenteredString(Font font, Component c, int centerX, int y, int color) { m_280137_(font, c.getString(), centerX, y, color); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        FRAME.add("fill " + at(x1, y1) + " " + at(x2, y2) + " color " + String.format("%08x", color));
    }

    public void enableScissor(int x1, int y1, int x2, int y2) { FRAME.add("scissor " + x1 + "," + y1 + " " + x2 + "," + y2); }
    public void disableScissor() { FRAME.add("scissor off"); }

    private String at(float x, float y) {
        Vector3f p = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    public static String texture(ResourceLocation tex) {
        String id = tex.toString();
        int i = id.indexOf(':');
        if (!id.startsWith("minecraft:") && GuiGraphics.class.getClassLoader().getResource("assets/" + id.substring(0, i) + "/" + id.substring(i + 1)) == null)
            FRAME.add("MISSING texture " + id);
        return id;
    }
}
