// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.Arrays;
import java.util.stream.Collectors;

public record IntArrayTag(int[] value) implements Tag {
    @Override public String toString() { return "[I;" + Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(",")) + "]"; }
    public byte getId() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(value.clone()); }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }
}
