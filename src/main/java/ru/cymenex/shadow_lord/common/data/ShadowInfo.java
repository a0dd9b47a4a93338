/*
 * Captures a mob as a saved compound tag and rebuilds it later as a shadow bound to an owner. The
 * public constructor serializes the mob and writes its registry id and a CONVERSION spawn type. It
 * then strips the UUID and the loot and drop-chance keys, so a rebuilt copy does not carry them.
 * getEntity reverses this: it creates an entity of the stored type, loads the tag into it, and
 * applies the shadow level and AI through ShadowAIHelper.
 */
package ru.cymenex.shadow_lord.common.data;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

import ru.cymenex.shadow_lord.common.ai.ShadowAIHelper;

public class ShadowInfo {
    private final CompoundTag data;

    public ShadowInfo(Mob entity) {
        entity.f_19864_ = false;
        data = entity.m_20240_(new CompoundTag());
        // The id is written explicitly because getEntity resolves the EntityType from it; without
        // it, getEntity returns null.
        data.m_128359_("id", BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString());
        data.m_128359_("forge:spawn_type", MobSpawnType.CONVERSION.name());
        // With no stored UUID, each rebuilt mob keeps the UUID its new entity was created with, so
        // the same ShadowInfo can be rebuilt more than once.
        data.m_128473_("UUID");
        data.m_128473_("CanPickUpLoot");
        data.m_128473_("ArmorDropChances");
        data.m_128473_("HandDropChances");
        data.m_128473_("DeathLootTable");
        data.m_128473_("DeathLootTableSeed");
    }

    private ShadowInfo(CompoundTag tag) {
        data = tag;
    }

    public static ShadowInfo load(CompoundTag tag) {
        return new ShadowInfo(tag);
    }

    public Mob getEntity(Level level, LivingEntity owner) {
        String id = data.m_128461_("id");
        Optional<EntityType<?>> optionalType = EntityType.m_20632_(id);
        // An id that no longer resolves to a type yields null, which callers must handle.
        if (optionalType.isEmpty()) return null;
        EntityType<?> type = optionalType.get();
        Entity entity = type.m_20615_(level);
        if (entity instanceof Mob mob) {
            mob.m_20258_(data);
            // The level is applied before the AI, so the AI is set up on a mob whose level is
            // already current.
            ShadowAIHelper.onShadowLevelUp(mob, ShadowAIHelper.getShadowLevel(mob));
            // AI is attached only on the server side; otherwise the mob is returned with its
            // data and level only.
            if (!level.f_46443_) ShadowAIHelper.applyShadowAI(mob, owner);
            return mob;
        }
        // A type whose entity is not a Mob also yields null.
        return null;
    }

    /**
     * Returns the held tag itself, so changes through it alter what is saved.
     */
    public CompoundTag getData() {
        return data;
    }
}
