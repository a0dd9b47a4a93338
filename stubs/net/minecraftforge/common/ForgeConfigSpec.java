// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void load(Path file) throws IOException {
        CommentedConfig config = null;
        // A missing file leaves every value at its default and writes nothing; Forge creates the
        // file with the defaults.
        if (Files.exists(file)) try (Reader r = Files.newBufferedReader(file)) { config = new TomlParser().parse(r); }
        for (ConfigValue<?> v : values) v.load(config);
    }

    public static class Builder {
        private final List<String> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Ignores the comment; Forge writes builder comments into the config file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { sections.add(name); return this; }
        public Builder pop() { sections.remove(sections.size() - 1); return this; }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String path, T def) {
            return add(new ConfigValue<>(), path, def, o -> def.getClass().isInstance(o) ? (T) o : null);
        }

        public IntValue defineInRange(String path, int def, int min, int max) {
            return add(new IntValue(), path, def, o -> o instanceof Integer i ? Math.max(min, Math.min(max, i)) : null);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V def) {
            return add(new EnumValue<>(), path, def, o -> Arrays.stream(def.getDeclaringClass().getEnumConstants())
                    .filter(c -> c.name().equalsIgnoreCase(o.toString())).findFirst().orElse(null));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T def, Function<Object, T> check) {
            value.path = new ArrayList<>(sections);
            value.path.addAll(List.of(key.split("\\.")));
            value.def = def;
            value.check = check;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T def;
        Function<Object, T> check;
        private T value;

        public T get() { return value != null ? value : def; }

        private void load(CommentedConfig config) {
            Object raw;
            try { raw = config == null ? null : config.get(path); } catch (ClassCastException e) { raw = null; }
            value = raw == null ? null : check.apply(raw);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
    }
}
