// Stand-in for Minecraft's client singleton.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    /**
     * Fixed size, unlike Minecraft, whose GUI size follows the window and the GUI scale.
     */
    public static final int WIDTH = 427, HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_, level;
    public LocalPlayer f_91074_, player;
    public Screen f_91080_, screen;
    public final Font f_91062_ = new Font(), font = f_91062_;
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return INSTANCE; }
    public static Minecraft getInstance() { return INSTANCE; }

    public void setWorld(ClientLevel level, LocalPlayer player) {
        f_91073_ = this.level = level;
        f_91074_ = this.player = player;
    }

    public void m_91152_(Screen s) {
        f_91080_ = screen = s;
        if (s != null) s.init(this, WIDTH, HEIGHT);
        System.out.println("[screen] " + (s == null ? "closed" : "open " + s));
    }

    public void setScreen(Screen s) { m_91152_(s); }

    public EntityRenderDispatcher m_91290_() { return dispatcher; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
    /**
     * Always 0, unlike Minecraft, where it is the partial tick.
     */
    public float getFrameTime() { return 0; }
}
