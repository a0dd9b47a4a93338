// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T object) { this.object = object; }

    public T getObject() { return object; }

    /**
     * A duplicate key silently replaces the earlier provider here, whereas Forge throws
     * IllegalStateException.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { caps.put(key, provider); }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }
}
