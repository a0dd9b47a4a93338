/*
 * Holds a slain living entity as a saved compound tag inside a lingering entity that can later be
 * turned back into a live mob. setEntity(LivingEntity) writes the victim's NBT, removes its "UUID"
 * key, adds an "id" taken from the entity type registry, stores the tag in the synced ENTITY_DATA
 * slot and then calls m_146870_ on the victim. arise rebuilds the entity from that tag, passes it
 * with the given player to ShadowAIHelper.applyShadowAI and adds it to the level. The same tag is
 * saved under "soul_entity" and is rebuilt by getClientEntity for display.
 */
package ru.cymenex.shadow_lord.common.entity;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ru.cymenex.blatapi.client.particle.ParticleBuilder;
import ru.cymenex.blatapi.client.particle.behavior.SparkParticleBehavior;
import ru.cymenex.blatapi.client.particle.data.ColorParticleData;
import ru.cymenex.blatapi.client.particle.data.GenericParticleData;
import ru.cymenex.blatapi.common.BARegistry;
import ru.cymenex.blatapi.common.easing.Easing;
import ru.cymenex.blatapi.utils.gui_utils.GuiEntityUtil;
import ru.cymenex.shadow_lord.ShadowLordConfigs;
import ru.cymenex.shadow_lord.common.SLRegistry;
import ru.cymenex.shadow_lord.common.ai.ShadowAIHelper;

public class SoulEntity extends Entity {

    /**
     * Synced slot for the captured entity's NBT. It starts as an empty compound tag in m_8097_, so
     * getEntity returns that empty tag until setEntity runs.
     */
    private static final EntityDataAccessor<CompoundTag> ENTITY_DATA = SynchedEntityData.m_135353_(SoulEntity.class, EntityDataSerializers.f_135042_);

    /**
     * Both flags are set here, so every soul gets them, including souls created through the
     * registered type rather than through the convenience constructors.
     */
    public SoulEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        m_20242_(true);
        m_20331_(true);
    }

    public SoulEntity(Level level) {
        this(SLRegistry.SLEntities.SOUL.get(), level);
    }

    /**
     * Captures the entity at once, and that also calls m_146870_ on the passed entity through
     * setEntity.
     */
    public SoulEntity(Level level, LivingEntity entity) {
        this(level);
        setEntity(entity);
    }

    public void arise(Player lord) {
        // Does nothing when m_9236_().f_46443_ is true; otherwise the entity is rebuilt from the
        // stored tag.
        if (m_9236_().f_46443_ || getEntity() == null) return;
        Entity entity = EntityType.m_20645_(getEntity(), m_9236_(), e -> {
            // The rebuilt entity gets a new random UUID, because setEntity removed "UUID" from the
            // tag, and it is moved to this soul's m_20182_ position.
            e.m_20084_(UUID.randomUUID());
            e.m_146884_(m_20182_());
            return e;
        });
        if (entity == null) return;
        // Only a Mob result gets shadow AI and is added to the level; any other result is not
        // added, yet the soul is still removed below.
        if (entity instanceof Mob mob) {
            ShadowAIHelper.applyShadowAI(mob, lord);
            m_9236_().m_7967_(mob);
        }
        // Reached only when the rebuild produced an entity, so a failed rebuild leaves the soul in
        // place.
        this.m_146870_();
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected void m_8097_() {
        // Registers the ENTITY_DATA slot with an empty tag. m_7380_ skips saving while this tag
        // stays empty.
        this.f_19804_.m_135372_(ENTITY_DATA,new CompoundTag());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The lifetime check and particle spawning both sit behind this f_46443_ check.
        if (m_9236_().f_46443_) return;

        // f_19797_ is compared with SOUL_LIFETIME, and the soul emits one purple wisp spark per
        // call until then. Example: with a lifetime of 200, a value of 200 still spawns particles
        // and 201 removes the soul.
        if (this.f_19797_ > ShadowLordConfigs.Common.SOUL_LIFETIME.get())
            this.m_146870_();
        else
            ParticleBuilder.create(BARegistry.Particles.WISP)
                    .setBehavior(SparkParticleBehavior.create().build())
                    .setColorData(ColorParticleData.create(new Color(96, 41, 255)).build())
                    .setTransparencyData(GenericParticleData.create(0.6f, 0.6f, 0f).setEasing(Easing.QUARTIC_OUT).build())
                    .setScaleData(GenericParticleData.create(0.05f, 0.1f, 0f).setEasing(Easing.ELASTIC_OUT).build())
                    .setLifetime(20)
                    .randomVelocity(0.5)
                    .addVelocity(0, 0.1f, 0)
                    .randomOffset(0.05f)
                    .setFriction(0.9f)
                    .enablePhysics()
                    .setGravity(1f)
                    .spawn(m_9236_(), m_20185_(), m_20186_(), m_20189_());
    }

    /**
     * Order matters here. The NBT is written after f_19864_ is cleared and m_21153_ is called with
     * m_21233_(), so both changes land in the saved tag. "UUID" is then dropped so a raised copy
     * never reuses the original's id, and "id" holds the type's registry name so
     * EntityType.m_20645_ can rebuild it. The live entity is removed last.
     */
    public void setEntity(LivingEntity entity) {
        entity.f_19864_ = false;
        entity.m_21153_(entity.m_21233_());
        CompoundTag nbt = new CompoundTag();
        entity.m_20240_(nbt);
        nbt.m_128473_("UUID");
        nbt.m_128359_("id", BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).toString());
        setEntity(nbt);
        entity.m_146870_();
    }

    /**
     * Writes through the synced data store, so this value is both what m_7380_ saves and what
     * getClientEntity rebuilds.
     */
    public void setEntity(CompoundTag entityData) {
        this.f_19804_.m_135381_(ENTITY_DATA, entityData);
    }

    public CompoundTag getEntity() {
        return this.f_19804_.m_135370_(ENTITY_DATA);
    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        // The tag is restored only when "soul_entity" is present; otherwise the empty default from
        // m_8097_ stays.
        if (compoundTag.m_128441_("soul_entity"))
            setEntity(compoundTag.m_128469_("soul_entity"));
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        CompoundTag entityData = getEntity();
        if (!entityData.m_128456_())
            compound.m_128365_("soul_entity", entityData);
    }

    /**
     * Display copy built once per soul. A later setEntity call does not replace it once it is set.
     */
    @OnlyIn(value = Dist.CLIENT)
    private Entity clientEntity = null;

    @OnlyIn(value = Dist.CLIENT)
    public Entity getClientEntity(Level level) {
        if (clientEntity == null)
            clientEntity = EntityType.m_20645_(getEntity(), level, e -> {
                GuiEntityUtil.prepareForGuiPreview(e);
                e.f_19797_ = this.f_19797_;
                return e;
            });
        return clientEntity;
    }
}
