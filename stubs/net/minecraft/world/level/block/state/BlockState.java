// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block m_60734_, Map<Property<?>, Comparable<?>> values) {
    public boolean isAir() { return m_60734_ == Blocks.f_50016_; }
    public int m_60791_() { return m_60734_.properties.lightEmission.applyAsInt(this); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(check(property, "get")); }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        // Checks only that the property exists; Minecraft also throws when the value is not one of
        // the property's allowed values.
        changed.put(check(property, "set"), value);
        return new BlockState(m_60734_, changed);
    }

    private Property<?> check(Property<?> property, String verb) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot " + verb + " property " + property.name + " of " + this);
        return property;
    }

    @Override
    public String toString() {
        StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> props.add(p.name + "=" + v.toString().toLowerCase()));
        return BuiltInRegistries.f_256975_.m_7981_(m_60734_) + props.toString();
    }
}
