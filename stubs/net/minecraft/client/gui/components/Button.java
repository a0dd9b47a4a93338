// Stand-in for Minecraft's Button (with AbstractWidget's bounds, hover and focus).
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Button {
    private final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;
    private boolean hovered, focused;

    /**
     * The narration argument is dropped.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        hovered = isMouseOver(mouseX, mouseY);
        renderWidget(gui, mouseX, mouseY, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick);

    /**
     * No active, visible or click-sound handling, unlike Minecraft, whose widgets ignore clicks
     * when inactive or hidden.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    public boolean isHoveredOrFocused() { return hovered || focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void renderString(GuiGraphics gui, Font font, int color) {
        gui.drawCenteredString(font, message, x + width / 2, y + (height - 8) / 2, color);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultNarration);
    }
}
