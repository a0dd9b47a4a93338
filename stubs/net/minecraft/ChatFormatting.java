// Stand-in for Minecraft's ChatFormatting: text colours.
package net.minecraft;

public enum ChatFormatting { BLUE, DARK_AQUA, DARK_PURPLE, GRAY, LIGHT_PURPLE, RED }
