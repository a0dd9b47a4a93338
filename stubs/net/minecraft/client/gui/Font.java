// Stand-in for Minecraft's Font: a fixed 6-pixel advance per character, 9 pixels high.
package net.minecraft.client.gui;

public class Font {
    public int width(String s) { return s.length() * 6; }
}
