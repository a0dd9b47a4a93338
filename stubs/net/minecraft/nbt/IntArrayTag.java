// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;

/**
 * Record equality compares array references here, while Minecraft's IntArrayTag compares the
 * contents.
 */
public record IntArrayTag(int[] value) implements Tag {
    @Override public String toString() { return "[I;" + Arrays.toString(value).substring(1).replace(" ", ""); }
    public byte getId() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(value.clone()); }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }
}
