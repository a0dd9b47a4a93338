// Stand-in for Forge's GenericEvent.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
}
