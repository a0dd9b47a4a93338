// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int lastId;
    private final EntityType<?> type;
    private final Level level;
    private final Set<String> tags = new LinkedHashSet<>();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private final RandomSource random = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private CompoundTag persistentData = new CompoundTag();
    private int id = ++lastId;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private double x, y, z;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public int f_19797_, tickCount;
    public boolean f_19864_, hasImpulse;
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    public void m_8119_() {
        // Nothing here advances f_19797_ or tickCount, while in Minecraft the server level
        // increments tickCount before each entity tick.
        tickCount = f_19797_;
        yRotO = yRot;
        xRotO = xRot;
    }

    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> m_6095_() { return type; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public Component getName() { return Component.m_237115_("entity." + BuiltInRegistries.f_256780_.m_7981_(type).toString().replace(':', '.')); }
    public Set<String> m_19880_() { return tags; }
    /**
     * Tags have no count cap here, while Minecraft refuses new tags once an entity has 1024.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public void m_146884_(Vec3 pos) { m_6034_(pos.x, pos.y, pos.z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public BlockPos m_20097_() { return BlockPos.containing(x, y - 0.2, z); }
    public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { m_146922_(yRot); }
    public void setXRot(float xRot) { m_146926_(xRot); }
    public float getEyeHeight() { return type.height * 0.85f; }
    /**
     * This method and m_20252_ ignore partialTick, while Minecraft interpolates between the
     * previous and current position or rotation.
     */
    public Vec3 m_20299_(float partialTick) { return new Vec3(x, y + getEyeHeight(), z); }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() { removed = true; }
    public void revive() { removed = false; }
    /**
     * These three setters do nothing, while Minecraft clears fire ticks and stores the no-gravity
     * and invulnerable flags.
     */
    public void m_20095_() {}
    public void m_20242_(boolean noGravity) {}
    public void m_20331_(boolean invulnerable) {}

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return capabilities.values().stream().map(p -> p.getCapability(cap, side)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }

    public boolean m_20223_(CompoundTag tag) {
        tag.m_128359_("id", BuiltInRegistries.f_256780_.m_7981_(type).toString());
        m_20240_(tag);
        // This always returns true, while Minecraft's save returns false for passengers and for
        // entities removed without saving.
        return true;
    }

    /**
     * Rotation, motion, fall distance, fire and air are not written, unlike Minecraft, so rotation
     * is lost on reload.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        for (double d : new double[] {x, y, z}) pos.add(DoubleTag.valueOf(d));
        tag.m_128365_("Pos", pos);
        tag.m_128362_("UUID", uuid);
        ListTag tagList = new ListTag();
        for (String s : tags) tagList.add(StringTag.valueOf(s));
        tag.m_128365_("Tags", tagList);
        if (!persistentData.m_128456_()) tag.m_128365_("ForgeData", persistentData.m_6426_());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
        });
        if (!caps.m_128456_()) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        if (pos.size() == 3) m_6034_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        // Loaded tags are added without first clearing the set, unlike Minecraft, which clears it.
        for (Tag t : tag.m_128437_("Tags", 8)) tags.add(((StringTag) t).value());
        persistentData = tag.m_128469_("ForgeData");
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s && caps.m_128441_(key.toString())) ((INBTSerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(key.toString()));
        });
        m_7378_(tag);
    }
}
