// Stand-in for Forge's CapabilityManager.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
    /**
     * Returns a new object on every call; Forge returns one shared instance per capability type.
     */
    public static <T> Capability<T> get(CapabilityToken<T> token) { return new Capability<>(); }
}
