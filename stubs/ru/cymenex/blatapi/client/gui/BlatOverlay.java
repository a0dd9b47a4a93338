// Stand-in for blatapi's BlatOverlay.
package ru.cymenex.blatapi.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.*;

public abstract class BlatOverlay implements IGuiOverlay {
    protected final int width, height;

    protected BlatOverlay(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void render(int screenWidth, int screenHeight, GuiGraphics gui);

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        render(screenWidth, screenHeight, guiGraphics);
    }

    public int getBarX(Anchor anchor, int screenWidth) {
        return switch (anchor) {
            case TopLeft, BottomLeft -> 0;
            case Top, Center, Bottom -> (screenWidth - width) / 2;
            case TopRight, BottomRight -> screenWidth - width;
        };
    }

    public int getBarY(Anchor anchor, int screenHeight) {
        return switch (anchor) {
            case TopLeft, Top, TopRight -> 0;
            case Center -> (screenHeight - height) / 2;
            case BottomLeft, Bottom, BottomRight -> screenHeight - height;
        };
    }

    public enum Anchor { TopLeft, Top, TopRight, Center, BottomLeft, Bottom, BottomRight }
}
