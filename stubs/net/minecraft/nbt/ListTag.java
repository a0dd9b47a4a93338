// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

/**
 * Elements of mixed types are accepted, while Minecraft's ListTag rejects a tag that does not
 * match its element type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public byte getElementType() { return isEmpty() ? 0 : get(0).getId(); }

    public void write(DataOutput out) throws IOException {
        out.writeByte(getElementType());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.m_6426_());
        return copy;
    }

    private Tag at(int i) { return i >= 0 && i < size() ? get(i) : null; }
    public CompoundTag m_128728_(int i) { return at(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public double getDouble(int i) { return at(i) instanceof DoubleTag d ? d.value() : 0; }
    public String getString(int i) { return at(i) instanceof StringTag s ? s.value() : ""; }
}
