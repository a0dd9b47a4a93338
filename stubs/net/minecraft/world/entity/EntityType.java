// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = register("player", null, 0.6f, 1.8f, f_22276_, 20.0, f_22281_, 1.0, f_22279_, 0.1);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6f, 1.99f, f_22276_, 20.0, f_22281_, 2.0, f_22279_, 0.25);
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new, 0.9f, 3.5f, f_22276_, 300.0, f_22281_, 2.0, f_22279_, 0.6, f_22280_, 0.6);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, 1.4f, 0.9f, f_22276_, 16.0, f_22281_, 2.0, f_22279_, 0.3);
    public static final EntityType<Slime> SLIME = register("slime", Slime::new, 0.52f, 0.52f, f_22276_, 1.0, f_22281_, 1.0, f_22279_, 0.3);
    public static final EntityType<Pig> PIG = register("pig", Pig::new, 0.9f, 0.9f, f_22276_, 10.0, f_22279_, 0.25);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5f, 0.5f);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25f, 0.25f);

    private final EntityFactory<T> factory;
    float width, height;
    /**
     * Default attributes are kept on the type here, while Minecraft keeps them separately, in
     * DefaultAttributes.
     */
    public final Map<Attribute, Double> attributes = new LinkedHashMap<>();

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height, Object... attributes) {
        EntityType<T> type = new EntityType<>(factory, width, height);
        for (int i = 0; i < attributes.length; i += 2) type.attributes.put((Attribute) attributes[i], (Double) attributes[i + 1]);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public static Optional<EntityType<?>> m_20632_(String id) { return BuiltInRegistries.f_256780_.m_6612_(new ResourceLocation(id)); }

    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        Entity entity = m_20632_(tag.m_128461_("id")).map(type -> (Entity) type.m_20615_(level)).orElse(null);
        if (entity == null) return null;
        entity.m_20258_(tag);
        // Passengers in the tag are not loaded, unlike Minecraft's loadEntityRecursive.
        return after.apply(entity);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(EntityFactory<T> factory) { type = new EntityType<>(factory, 0.6f, 1.8f); }

        /**
         * The category is dropped, while Minecraft's builder stores it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) { return type; }
    }
}
