// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public double m_22115_() { return base; }
    public void m_22100_(double base) { this.base = base; }
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.id()); }
    public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }

    public void replaceFrom(AttributeInstance other) {
        base = other.base;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }

    public void m_22125_(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }

    /**
     * Only additions are summed here; Minecraft also applies base and total multipliers.
     */
    public double getValue() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) value += m.amount();
        return attribute.m_6740_(value);
    }
}
