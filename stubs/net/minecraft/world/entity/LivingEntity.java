// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.attributes);
        health = m_21233_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        aiStep();
    }

    /**
     * This is empty here, while Minecraft's aiStep runs movement, jumping and collision.
     */
    protected void aiStep() {}

    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }
    public double m_21172_(Attribute attribute) { return m_21051_(attribute).m_22115_(); }
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).getValue(); }
    public float m_21223_() { return health; }
    public float getHealth() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float getMaxHealth() { return m_21233_(); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }
    public boolean m_21219_() { return false; }
    /**
     * No Forge heal event is posted, unlike Minecraft with Forge.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6087_() { return !isRemoved(); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public ItemStack m_21205_() { return hands[0]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }

    public void m_6703_(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // No Forge attack, hurt or damage event fires and no armour or hurt cooldown applies,
        // unlike Minecraft's hurt.
        if (isRemoved() || health <= 0) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
            attacker.lastHurtMob = this;
            attacker.lastHurtMobTimestamp = attacker.f_19797_;
        }
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6074_() {
        // This bypasses hurt, while Minecraft's kill deals generic-kill damage through hurt, so
        // damage events fire.
        health = 0;
        m_6667_(DamageSource.generic());
    }

    public void m_6667_(DamageSource source) {
        if (isRemoved() || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        List<ItemEntity> drops = new ArrayList<>();
        // Only held stacks drop, while Minecraft also rolls the loot table and drops experience.
        for (ItemStack stack : hands)
            if (!stack.m_41619_()) drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, true))) drops.forEach(m_9236_()::m_7967_);
        // Non-players are removed at once, while Minecraft keeps a dead mob through its death
        // animation before removal.
        if (!(this instanceof Player)) m_146870_(); // a dead player stays until respawn
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        ListTag list = new ListTag();
        for (Attribute attribute : attributes.attributes()) {
            AttributeInstance instance = m_21051_(attribute);
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Name", BuiltInRegistries.f_256951_.m_7981_(attribute).toString());
            entry.putDouble("Base", instance.m_22115_());
            ListTag modifiers = new ListTag();
            for (AttributeModifier m : instance.getModifiers()) {
                CompoundTag mod = new CompoundTag();
                mod.m_128362_("UUID", m.id());
                mod.m_128359_("Name", m.name());
                mod.putDouble("Amount", m.amount());
                modifiers.add(mod);
            }
            if (!modifiers.isEmpty()) entry.m_128365_("Modifiers", modifiers);
            list.add(entry);
        }
        tag.m_128365_("Attributes", list);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        for (Tag t : tag.m_128437_("Attributes", 10)) {
            CompoundTag entry = (CompoundTag) t;
            AttributeInstance instance = m_21051_(BuiltInRegistries.f_256951_.m_7745_(new ResourceLocation(entry.m_128461_("Name"))));
            if (instance == null) continue;
            instance.m_22100_(entry.m_128459_("Base"));
            for (Tag m : entry.m_128437_("Modifiers", 10)) {
                CompoundTag mod = (CompoundTag) m;
                // Each modifier comes back as ADDITION because no operation is saved, while
                // Minecraft saves and restores it.
                instance.m_22125_(new AttributeModifier(mod.m_128342_("UUID"), mod.m_128461_("Name"), mod.m_128459_("Amount"), AttributeModifier.Operation.ADDITION));
            }
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
