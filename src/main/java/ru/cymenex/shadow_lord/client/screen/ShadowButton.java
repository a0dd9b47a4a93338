/*
 * A Button drawn with the mod's nine-sliced texture, active while hovered or focused, with white
 * label; narration appends a copy of the label to the default text.
 */
package ru.cymenex.shadow_lord.client.screen;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import ru.cymenex.shadow_lord.ShadowLord;

public class ShadowButton extends Button {
    public ShadowButton(int x, int y, int width, int height, Component message, OnPress action) {
        super(x, y, width, height, message.copy(), action, supplier -> supplier.get().append(" ").append(message.copy()));
    }

    @Override
    protected void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float pTick) {
        gui.blitNineSlicedSized(ShadowLord.guiLoc(isHoveredOrFocused() ? "button_active" : "button"), getX(), getY(), getWidth(), getHeight(), 8, 24, 24, 0, 0, 24, 24);
        this.renderString(gui, Minecraft.getInstance().font, Color.WHITE.getRGB());
    }
}
