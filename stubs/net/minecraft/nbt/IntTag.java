// Stand-in for Minecraft's IntTag: an int NBT value.
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int value) implements NumericTag {
    public Number getAsNumber() { return value; }
    @Override public String toString() { return String.valueOf(value); }
    public byte getId() { return 3; }
    public void write(DataOutput out) throws IOException { out.writeInt(value); }
    public IntTag m_6426_() { return this; }
}
