/*
 * Declares the per-player shadow-lord state: current shadow energy, three upgrade levels, and the
 * maximum shadow count, energy cap and regeneration. Mutators take the player so an implementation
 * can look up the capability, clamp against the player's attributes and sync the client.
 */
package ru.cymenex.shadow_lord.common.data;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

import ru.cymenex.blatapi.utils.capacity.ICapacity;

@AutoRegisterCapability
public interface IShadowLordData extends ICapacity<IShadowLordData> {
    boolean consumeShadowEnergy(Player player, float pValue);
    void setShadowEnergy(Player player, float pValue);
    void addShadowEnergy(Player player, float pValue);
    float getShadowEnergy();
    int getSummonLevel();
    void setSummonLevel(Player player, int pValue);
    int getStrengthLevel();
    void setStrengthLevel(Player player, int pValue);
    int getBodyLevel();
    void setBodyLevel(Player player, int pValue);
    float getShadowEnergyMax(Player player);
    int getMaxShadows(Player player);
    float getShadowEnergyRegen(Player player);
    void recalculateStats(Player player);

    /**
     * True only for the shared empty fallback, so a missing capability can be told apart from real
     * data whose values are all zero.
     */
    default boolean isEmpty(){
        return this instanceof EmptyShadowLordData;
    }
}
