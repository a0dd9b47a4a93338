// Stand-in for Forge's Capability: the identity of one capability type (one instance per type, see CapabilityManager).
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    Capability() {}
}
