// Stand-in for blatapi's BlatRegister.
package ru.cymenex.blatapi.common.registry;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;

public class BlatRegister {
    private final DeferredRegister<Attribute> attributes;
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;
    private final DeferredRegister<EntityType<?>> entityTypes;
    private final DeferredRegister<ParticleType<?>> particleTypes;
    private final DeferredRegister<CreativeModeTab> tabs;

    public BlatRegister(String modId) {
        attributes = DeferredRegister.create(BuiltInRegistries.f_256951_, modId);
        blocks = DeferredRegister.create(BuiltInRegistries.f_256975_, modId);
        items = DeferredRegister.create(BuiltInRegistries.f_257033_, modId);
        entityTypes = DeferredRegister.create(BuiltInRegistries.f_256780_, modId);
        particleTypes = DeferredRegister.create(BuiltInRegistries.f_257034_, modId);
        tabs = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, modId);
    }

    public <T extends Attribute> RegistryObject<T> attribute(String name, Supplier<T> sup) { return attributes.register(name, sup); }
    public <T extends Block> BlockRegistryObject<T> block(String name, Supplier<T> sup) { return new BlockRegistryObject<>(blocks.register(name, sup)); }
    public <T extends Item> ItemRegistryObject<T> item(String name, Supplier<T> sup) { return new ItemRegistryObject<>(items.register(name, sup)); }
    public <T extends Entity> RegistryObject<EntityType<T>> entity_type(String name, Supplier<EntityType<T>> sup) { return entityTypes.register(name, sup); }
    public RegistryObject<ParticleType<GenericParticleOptions>> particle_type(String name, Supplier<ParticleType<GenericParticleOptions>> sup) { return particleTypes.register(name, sup); }
    public RegistryObject<CreativeModeTab> creative_mode_tab(String name, Supplier<CreativeModeTab> sup) { return tabs.register(name, sup); }

    public void register(IEventBus bus) {
        attributes.register(bus);
        blocks.register(bus);
        items.register(bus);
        entityTypes.register(bus);
        particleTypes.register(bus);
        tabs.register(bus);
    }
}
