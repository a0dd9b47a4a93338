// Stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;

import java.io.*;

public class NbtIo {
    public static void write(CompoundTag tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            write(tag, out);
        }
    }

    public static CompoundTag read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return read(in);
        }
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) payload(in, 10);
    }

    private static Tag payload(DataInput in, int type) throws IOException {
        switch (type) {
            case 3: return new IntTag(in.readInt());
            case 5: return new FloatTag(in.readFloat());
            case 6: return new DoubleTag(in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9:
                byte elementType = in.readByte();
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(payload(in, elementType));
                return list;
            case 10:
                CompoundTag tag = new CompoundTag();
                for (byte t; (t = in.readByte()) != 0; ) tag.m_128365_(in.readUTF(), payload(in, t));
                return tag;
            case 11:
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            // Byte, short, long, byte-array and long-array tags reach this throw here, though
            // Minecraft's NbtIo reads every tag type.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
