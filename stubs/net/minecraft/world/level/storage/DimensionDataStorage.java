// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.io.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final File dir;

    public DimensionDataStorage(File dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File file = new File(dir, n + ".dat");
            try {
                return file.exists() ? load.apply(NbtIo.read(file).m_128469_("data")) : factory.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void forEach(BiConsumer<String, SavedData> action) { cache.forEach(action); }

    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            CompoundTag tag = new CompoundTag();
            // Writes only the data compound and throws on an I/O error; Minecraft's saved files
            // also carry a DataVersion entry, and a failed write is logged.
            tag.m_128365_("data", data.m_7176_(new CompoundTag()));
            try {
                NbtIo.write(tag, new File(dir, name + ".dat"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
