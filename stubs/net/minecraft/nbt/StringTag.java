// Stand-in for Minecraft's StringTag: a string NBT value.
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
    /**
     * Quotes and backslashes in the value are not escaped, unlike Minecraft's StringTag.
     */
    @Override public String toString() { return "\"" + value + "\""; }
    public byte getId() { return 8; }
    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
    public StringTag m_6426_() { return this; }
}
