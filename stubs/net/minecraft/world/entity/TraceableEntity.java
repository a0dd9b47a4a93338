// Stand-in for Minecraft's TraceableEntity: an entity that has an owner.
package net.minecraft.world.entity;

public interface TraceableEntity {
    Entity m_19749_();
}
