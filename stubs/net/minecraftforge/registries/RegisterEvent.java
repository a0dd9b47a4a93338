// Stand-in for Forge's RegisterEvent (mod bus): when DeferredRegisters create and register their entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
