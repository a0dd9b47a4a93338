// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.io.*;
import java.util.Arrays;

import net.minecraft.nbt.*;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int written, read;
    private final DataOutputStream out = new DataOutputStream(new OutputStream() {
        public void write(int b) {
            if (written == bytes.length) bytes = Arrays.copyOf(bytes, written * 2);
            bytes[written++] = (byte) b;
        }
    });
    private final DataInputStream in = new DataInputStream(new InputStream() {
        // Reading past the written bytes makes DataInputStream throw EOFException, which comes out
        // wrapped in UncheckedIOException; Minecraft's netty-backed buffer throws
        // IndexOutOfBoundsException.
        public int read() { return read < written ? bytes[read++] & 0xFF : -1; }
    });

    private interface IO<T> { T run() throws IOException; }

    private <T> T io(IO<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeInt(int v) { return io(() -> { out.writeInt(v); return this; }); }
    public int readInt() { return io(in::readInt); }
    public FriendlyByteBuf writeDouble(double v) { return io(() -> { out.writeDouble(v); return this; }); }
    public double readDouble() { return io(in::readDouble); }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        return io(() -> {
            if (tag == null) out.writeByte(0);
            else NbtIo.write(tag, out);
            return this;
        });
    }

    public CompoundTag m_130260_() {
        if (read >= written || bytes[read] != 0) return io(() -> NbtIo.read(in));
        read++;
        return null;
    }
}
