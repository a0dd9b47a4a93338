/*
 * Holds a player's real shadow-lord state as a Forge capability: a list of shadow tags, the
 * current shadow energy and three levels that start at 1. recalculateStats turns the levels into
 * attribute modifiers. The shadow cap, energy cap and regeneration are then read back from the
 * player's attributes and are not stored here. Each mutator finds the capability on the player,
 * changes that instance, clamps the value and sends a SyncShadowDataPacket. toNBT and fromNBT
 * persist the fields, and copy and clone duplicate them.
 */
package ru.cymenex.shadow_lord.common.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.network.SLPacketHandler;
import ru.cymenex.shadow_lord.common.network.SyncShadowDataPacket;

public class ShadowLordData implements IShadowLordData{
    /**
     * Shadow entries kept as compound tags, persisted under the "shadows" key.
     */
    protected ListTag shadows = new ListTag();
    protected float shadowEnergy = 0;
    /**
     * Levels never drop below 1: the setters and fromNBT clamp with Math.max(1, ...), so a stored
     * 0 or negative value loads as 1.
     */
    protected int summonLevel = 1;
    protected int strengthLevel = 1;
    protected int bodyLevel = 1;

    /**
     * Fixed UUIDs let applyOrReplaceModifier find this class's modifiers and replace them, so a
     * new one is not stacked on every recalculation.
     */
    public static final UUID SUMMON_LEVEL_UUID = UUID.fromString("ccff0107-de8e-47f0-94e0-66599c86811b");
    public static final UUID STRENGTH_LEVEL_UUID = UUID.fromString("56bef1da-bfe7-404e-99e9-bebb6ee350f2");
    public static final UUID BODY_LEVEL_UUID = UUID.fromString("102b5db2-4223-4d1e-9c8f-a05e01df241f");

    public static final String SUMMON_LEVEL_NAME = "shadow_lord.summon_level_bonus";
    public static final String STRENGTH_LEVEL_NAME = "shadow_lord.strength_level_bonus";
    public static final String BODY_LEVEL_NAME = "shadow_lord.body_level_bonus";

    public static boolean has(Player player){
        return player.getCapability(ShadowLordDataProvider.CAPABILITY).isPresent();
    }

    /**
     * Never returns null; without the capability it returns the shared EmptyShadowLordData
     * instance.
     */
    public static IShadowLordData get(Player player){
        return player.getCapability(ShadowLordDataProvider.CAPABILITY).orElse(EmptyShadowLordData.INSTANCE);
    }

    @Override
    public void setShadowEnergy(Player player, float pValue) {
        // Writes to the capability instance found on the player, not to this, and casts it to
        // ShadowLordData; ShadowLordDataProvider creates that instance with ShadowLordData::new.
        player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(h -> {
            ((ShadowLordData) h).shadowEnergy = Math.min(pValue, h.getShadowEnergyMax(player));
            h.sync(player);
        });
    }

    @Override
    public void addShadowEnergy(Player player, float pValue) {
        player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(h -> {
            ((ShadowLordData) h).shadowEnergy = Math.min(h.getShadowEnergy() + pValue, h.getShadowEnergyMax(player));
            h.sync(player);
        });
    }

    @Override
    public float getShadowEnergyMax(Player player) {
        // A null player gives a cap of 0.
        if (player == null) return 0f;
        return (float) player.m_21133_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get());
    }

    @Override
    public int getMaxShadows(Player player) {
        // The attribute value is truncated, so 19.98 gives 19.
        return (int) player.m_21133_(SLRegistry.SLAttributes.SHADOW_MAX.get());
    }

    @Override
    public float getShadowEnergyRegen(Player player) {
        return (float)player.m_21133_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get());
    }

    @Override
    public void setSummonLevel(Player player, int pValue) {
        player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(h -> {
            ShadowLordData d = (ShadowLordData) h;
            d.summonLevel = Math.max(1, pValue);
            // Recalculating before the sync means the client receives the new level with energy
            // already clamped to the new cap.
            d.recalculateStats(player);
            d.sync(player);
        });
    }

    @Override
    public void setStrengthLevel(Player player, int pValue) {
        player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(h -> {
            ShadowLordData d = (ShadowLordData) h;
            d.strengthLevel = Math.max(1, pValue);
            d.recalculateStats(player);
            d.sync(player);
        });
    }

    @Override
    public void setBodyLevel(Player player, int pValue) {
        player.getCapability(ShadowLordDataProvider.CAPABILITY).ifPresent(h -> {
            ShadowLordData d = (ShadowLordData) h;
            d.bodyLevel = Math.max(1, pValue);
            d.recalculateStats(player);
            d.sync(player);
        });
    }

    @Override
    public void recalculateStats(Player player) {
        // Each level scales a fixed step: summon level 2 adds 19.98 to SHADOW_MAX, strength level
        // 3 adds 297 to the energy cap, and body level 2 adds 1.98 to regeneration, on top of the
        // attributes' other values.
        applyOrReplaceModifier(player.m_21051_(SLRegistry.SLAttributes.SHADOW_MAX.get()), SUMMON_LEVEL_UUID, SUMMON_LEVEL_NAME, summonLevel * 9.99);
        applyOrReplaceModifier(player.m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get()), STRENGTH_LEVEL_UUID, STRENGTH_LEVEL_NAME, strengthLevel * 99);
        applyOrReplaceModifier(player.m_21051_(SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get()), BODY_LEVEL_UUID, BODY_LEVEL_NAME, bodyLevel * 0.99);
        // Energy is clamped again after the modifiers change, so lowering the strength level
        // cannot leave energy above the new cap.
        shadowEnergy = Math.min(shadowEnergy, getShadowEnergyMax(player));
    }

    private static void applyOrReplaceModifier(AttributeInstance attribute, UUID uuid, String name, double amount) {
        // A player without the attribute is skipped silently.
        if (attribute == null) return;
        AttributeModifier old = attribute.m_22111_(uuid);
        // The old modifier is removed first, so the new amount replaces it rather than colliding
        // with another modifier under the same UUID.
        if (old != null) {
            attribute.m_22130_(old);
        }
        attribute.m_22125_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.ADDITION));
    }

    @Override
    public boolean consumeShadowEnergy(Player player, float pValue) {
        return player.getCapability(ShadowLordDataProvider.CAPABILITY).map((h) -> {
            // When energy is too low, nothing changes and nothing is synced; for example, energy 5
            // against a cost of 10 returns false.
            if (h.getShadowEnergy() < pValue) return false;
            ((ShadowLordData) h).shadowEnergy = Math.max(h.getShadowEnergy() - pValue, 0f);
            h.sync(player);
            return true;
        }).orElse(false);
    }

    @Override
    public void sync(Entity entity) {
        // Only a ServerPlayer is sent the packet; other entities are ignored.
        if (entity instanceof ServerPlayer player) {
            SLPacketHandler.sendTo(player, new SyncShadowDataPacket(this));
        }
    }



    public Tag toNBT() {
        CompoundTag nbt = new CompoundTag();
        // The key names here must match the ones fromNBT reads.
        nbt.m_128365_("shadows", shadows.m_6426_());
        nbt.m_128350_("shadow_energy", shadowEnergy);
        nbt.m_128405_("summon_level", summonLevel);
        nbt.m_128405_("strength_level", strengthLevel);
        nbt.m_128405_("body_level", bodyLevel);
        return nbt;
    }

    public void fromNBT(Tag tag) {
        // A tag that is not a compound is ignored and leaves every field as it was.
        if (!(tag instanceof CompoundTag nbt)) return;
        shadows = nbt.m_128437_("shadows", 10).m_6426_();
        shadowEnergy = nbt.m_128457_("shadow_energy");
        summonLevel = Math.max(1, nbt.m_128451_("summon_level"));
        strengthLevel = Math.max(1, nbt.m_128451_("strength_level"));
        bodyLevel = Math.max(1, nbt.m_128451_("body_level"));
    }

    @Override
    public void copy(IShadowLordData other) {
        // Requires other to be a ShadowLordData; the cast fails for EmptyShadowLordData.
        ShadowLordData d = (ShadowLordData) other;
        this.shadows = d.shadows.m_6426_();
        this.shadowEnergy = d.shadowEnergy;
        this.summonLevel = d.summonLevel;
        this.strengthLevel = d.strengthLevel;
        this.bodyLevel = d.bodyLevel;
    }

    @Override
    public IShadowLordData clone() {
        ShadowLordData data = new ShadowLordData();
        data.copy(this);
        return data;
    }

    /**
     * Returns the held list itself, so changes through it alter the stored data.
     */
    public ListTag getShadows(){
        return shadows;
    }

    @Override
    public float getShadowEnergy() {
        return shadowEnergy;
    }

    @Override
    public int getSummonLevel() {
        return summonLevel;
    }

    @Override
    public int getStrengthLevel() {
        return strengthLevel;
    }

    @Override
    public int getBodyLevel() {
        return bodyLevel;
    }
}
