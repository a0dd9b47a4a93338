/*
 * Registers the three shadow attributes from SLRegistry on entity type EntityType.f_20532_ through
 * the mod event bus, so entities of that type carry SHADOW_ENERGY_MAX, SHADOW_ENERGY_REGENERATION
 * and SHADOW_MAX.
 */
package ru.cymenex.shadow_lord.common.event;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.cymenex.shadow_lord.common.SLRegistry;

@Mod.EventBusSubscriber(modid = "shadow_lord", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityEventHandler {

    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeModificationEvent event){
        event.add(EntityType.f_20532_, SLRegistry.SLAttributes.SHADOW_ENERGY_MAX.get());
        event.add(EntityType.f_20532_, SLRegistry.SLAttributes.SHADOW_ENERGY_REGENERATION.get());
        event.add(EntityType.f_20532_, SLRegistry.SLAttributes.SHADOW_MAX.get());
    }
}
