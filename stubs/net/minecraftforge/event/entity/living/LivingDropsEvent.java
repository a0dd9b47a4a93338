// Stand-in for Forge's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

public class LivingDropsEvent extends LivingEvent {
    private final Collection<ItemEntity> drops;

    /**
     * The source, looting level and recentlyHit are dropped here, whereas Forge stores them.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.drops = drops;
    }

    public Collection<ItemEntity> getDrops() { return drops; }
}
