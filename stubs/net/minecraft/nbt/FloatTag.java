// Stand-in for Minecraft's FloatTag: a float NBT value.
package net.minecraft.nbt;

import java.io.*;

public record FloatTag(float value) implements NumericTag {
    public Number getAsNumber() { return value; }
    @Override public String toString() { return value + "f"; }
    public byte getId() { return 5; }
    public void write(DataOutput out) throws IOException { out.writeFloat(value); }
    public FloatTag m_6426_() { return this; }
}
