/*
 * Draws a 64 by 64 shadow energy gauge on the HUD while the local player holds the lord wand,
 * placed at a configured anchor point plus configured x and y offsets. It reads the current and
 * maximum energy from the player's data and fills the gauge from the bottom in proportion. It then
 * prints the current and maximum values as whole numbers, stacked above and below a slash.
 */
package ru.cymenex.shadow_lord.client.hud;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import ru.cymenex.blatapi.client.gui.BlatOverlay;
import ru.cymenex.shadow_lord.ShadowLord;
import ru.cymenex.shadow_lord.ShadowLordConfigs;
import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.data.ShadowLordData;

public class ShadowEnergyBar extends BlatOverlay {

    public static final ShadowEnergyBar INSTANCE = new ShadowEnergyBar();

    protected ShadowEnergyBar() {
        super(64, 64);
    }

    public void render(int width, int height, GuiGraphics gui) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Nothing is drawn when there is no local player or the held item is not the wand.
        if(player==null || !player.m_21205_().m_150930_(SLRegistry.SLItems.LORD_WAND.m_5456_())) return;
        Font font = Minecraft.m_91087_().f_91062_;
        ResourceLocation texture = ShadowLord.guiLoc("shadow_energy_bar");
        int x = getBarX(ShadowLordConfigs.Client.SE_BAR_ANCHOR.get(), width) +
                ShadowLordConfigs.Client.X_OFFSET.get();
        int y = getBarY(ShadowLordConfigs.Client.SE_BAR_ANCHOR.get(), height) +
                ShadowLordConfigs.Client.Y_OFFSET.get();

        float seMax = ShadowLordData.get(player).getShadowEnergyMax(player);
        // A maximum of zero or less skips drawing, which also keeps the division below from
        // dividing by zero.
        if (seMax <= 0) return;

        float se = ShadowLordData.get(player).getShadowEnergy();
        float pct = Mth.m_14036_(se / seMax, 0, 1);

        // Upper half of the texture is the empty frame, lower half is the fill drawn from the bottom up
        gui.m_280163_(texture, x, y, 0, 0, 64, 64, 64, 128);
        // For example, se 30 and seMax 120 give pct 0.25, so fillHeight is 16 and emptySpace is
        // 48; the fill is drawn at y + 48 from texture row 112, so only the bottom 16 rows of the
        // lower half show.
        int fillHeight = (int) (64 * pct);
        int emptySpace = 64 - fillHeight;
        if (fillHeight > 0) {
            gui.m_280163_(texture, x, y + emptySpace, 0, 64 + emptySpace, 64, fillHeight,64,128);
        }
        // The values are cut down to whole numbers, not rounded, and each line is centred on the
        // bar's middle column, x + 32.
        gui.m_280137_(font, String.valueOf((int) se), x + 32, y + 21, Color.WHITE.getRGB());
        gui.m_280137_(font, "/", x + 32, y + 30, Color.WHITE.getRGB());
        gui.m_280137_(font, String.valueOf((int) seMax), x + 32, y + 39, Color.WHITE.getRGB());
    }
}
