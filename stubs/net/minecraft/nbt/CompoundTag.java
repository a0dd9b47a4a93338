// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    /**
     * Keeps entries in insertion order, so write and toString list keys as they were put;
     * Minecraft's CompoundTag keeps them in a hash map, so its order follows hashing.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", "{", "}");
        tags.forEach((k, v) -> text.add(k + ":" + v));
        return text.toString();
    }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128350_(String key, float value) { tags.put(key, new FloatTag(value)); }
    public void putDouble(String key, double value) { tags.put(key, new DoubleTag(value)); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }

    public void m_128362_(String key, UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo}));
    }

    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.value().length == 4; }

    public UUID m_128342_(String key) {
        int[] a = ((IntArrayTag) tags.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.getId() == type || type == 99 && t instanceof NumericTag);
    }

    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128456_() { return tags.isEmpty(); }
}
