// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(Map<Attribute, Double> defaults) {
        defaults.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }
    public Set<Attribute> attributes() { return instances.keySet(); }

    public void copySyncable(AttributeMap other) {
        other.instances.forEach((attribute, source) -> {
            if (attribute.isClientSyncable()) instances.get(attribute).replaceFrom(source);
        });
    }
}
