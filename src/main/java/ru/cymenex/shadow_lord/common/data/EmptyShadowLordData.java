/*
 * Provides a do-nothing IShadowLordData that ShadowLordData.get returns through orElse when a
 * player has no shadow-lord capability. Every setter and adder is a no-op and every getter reports
 * zero. consumeShadowEnergy always fails, and the NBT methods write an empty compound and read
 * nothing. Callers can therefore use the result of get without a null check, and
 * IShadowLordData.isEmpty tells this fallback apart from real data by its type.
 */
package ru.cymenex.shadow_lord.common.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EmptyShadowLordData implements IShadowLordData {
    /**
     * One shared instance; the private constructor and clone returning INSTANCE keep it the only
     * one.
     */
    public static final EmptyShadowLordData INSTANCE = new EmptyShadowLordData();

    private EmptyShadowLordData() {
    }

    @Override
    public boolean consumeShadowEnergy(Player player, float pValue) {
        // Always false, so any action that spends energy fails for a player without real data.
        return false;
    }

    @Override
    public void setShadowEnergy(Player player, float pValue) {

    }

    @Override
    public void addShadowEnergy(Player player, float pValue) {

    }

    @Override
    public float getShadowEnergy() {
        return 0;
    }

    @Override
    public int getSummonLevel() {
        return 0;
    }

    @Override
    public void setSummonLevel(Player player, int pValue) {

    }

    @Override
    public int getStrengthLevel() {
        return 0;
    }

    @Override
    public void setStrengthLevel(Player player, int pValue) {

    }

    @Override
    public int getBodyLevel() {
        return 0;
    }

    @Override
    public void setBodyLevel(Player player, int pValue) {

    }

    @Override
    public float getShadowEnergyMax(Player player) {
        return 0;
    }

    @Override
    public int getMaxShadows(Player player){
        return 0;
    }

    @Override
    public float getShadowEnergyRegen(Player player) {
        return 0;
    }

    @Override
    public void recalculateStats(Player player) {

    }

    @Override
    public void sync(Entity pEntity) {

    }

    public Tag toNBT() {
        return new CompoundTag();
    }

    public void fromNBT(Tag tag) {

    }

    @Override
    public void copy(IShadowLordData cap) {

    }

    @Override
    public IShadowLordData clone() {
        return INSTANCE;
    }

}
