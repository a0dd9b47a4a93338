// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<Button> widgets = new ArrayList<>();

    /**
     * Drops the title, which Minecraft's Screen keeps for getTitle.
     */
    protected Screen(Component title) {}

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        for (Button b : widgets) b.render(gui, mouseX, mouseY, partialTick);
    }

    /**
     * One flat fill, where Minecraft fills a top-to-bottom gradient when a level is loaded.
     */
    public void renderBackground(GuiGraphics gui) { gui.fill(0, 0, width, height, 0xc0101010); }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button b : List.copyOf(widgets)) {
            if (b.mouseClicked(mouseX, mouseY, button)) {
                widgets.forEach(w -> w.setFocused(w == b));
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) { return false; }
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.m_91152_(null); }

    @Override
    public String toString() { return getClass().getSimpleName(); }
}
