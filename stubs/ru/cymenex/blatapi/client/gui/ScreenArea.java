// Stand-in for blatapi's ScreenArea.
package ru.cymenex.blatapi.client.gui;

public record ScreenArea(float x, float y, float w, float h) {
    public static ScreenArea box(float x, float y, float w, float h) { return new ScreenArea(x, y, w, h); }

    public boolean inside(double mx, double my) { return mx >= x && mx < x + w && my >= y && my < y + h; }
}
