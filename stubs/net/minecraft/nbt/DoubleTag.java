// Stand-in for Minecraft's DoubleTag: a double NBT value.
package net.minecraft.nbt;

import java.io.*;

public record DoubleTag(double value) implements NumericTag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }
    public Number getAsNumber() { return value; }
    @Override public String toString() { return value + "d"; }
    public byte getId() { return 6; }
    public void write(DataOutput out) throws IOException { out.writeDouble(value); }
    public DoubleTag m_6426_() { return this; }
}
