// Stand-in for Minecraft's MultiBufferSource; BufferSource records, per render type, the vertex count, distinct colours and height.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.GuiGraphics;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        private final Map<String, Recorder> batches = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return batches.computeIfAbsent(type.toString(), k -> {
                GuiGraphics.texture(type.texture());
                return new Recorder();
            });
        }

        /**
         * Minecraft's batch end draws the buffered geometry; this one writes a summary line per
         * render type to GuiGraphics.FRAME and drops the batches.
         */
        public void endBatch() {
            batches.forEach((type, r) -> GuiGraphics.FRAME.add("vertices " + type + " " + r.vertices + " colours " + r.colours + String.format(java.util.Locale.ROOT, " height %.2f", r.hi - r.lo)));
            batches.clear();
        }

        private static final class Recorder implements VertexConsumer {
            private int vertices;
            private double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            private final Set<String> colours = new LinkedHashSet<>();

            public VertexConsumer m_5483_(double x, double y, double z) { lo = Math.min(lo, y); hi = Math.max(hi, y); return this; }
            public VertexConsumer m_6122_(int r, int g, int b, int a) { colours.add(r + "," + g + "," + b + "," + a); return this; }
            public void m_5752_() { vertices++; }
        }
    }
}
