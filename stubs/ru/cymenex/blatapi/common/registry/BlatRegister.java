// Stand-in for blatapi's BlatRegister.
package ru.cymenex.blatapi.common.registry;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.*;

import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;

public class BlatRegister {
    private final Map<Registry<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    public BlatRegister(String modId) {
        for (Registry<?> r : List.of(f_256951_, f_256975_, f_257033_, f_256780_, f_257034_, CREATIVE_MODE_TAB)) registers.put(r, DeferredRegister.create(r, modId));
    }

    @SuppressWarnings("unchecked")
    private <R, T extends R> RegistryObject<T> add(Registry<R> registry, String name, Supplier<T> sup) {
        return ((DeferredRegister<R>) registers.get(registry)).register(name, sup);
    }

    public <T extends Attribute> RegistryObject<T> attribute(String name, Supplier<T> sup) { return add(f_256951_, name, sup); }
    public <T extends Block> BlockRegistryObject<T> block(String name, Supplier<T> sup) { return new BlockRegistryObject<>(add(f_256975_, name, sup)); }
    public <T extends Item> ItemRegistryObject<T> item(String name, Supplier<T> sup) { return new ItemRegistryObject<>(add(f_257033_, name, sup)); }
    public <T extends Entity> RegistryObject<EntityType<T>> entity_type(String name, Supplier<EntityType<T>> sup) { return add(f_256780_, name, sup); }
    public RegistryObject<ParticleType<GenericParticleOptions>> particle_type(String name, Supplier<ParticleType<GenericParticleOptions>> sup) { return add(f_257034_, name, sup); }
    public RegistryObject<CreativeModeTab> creative_mode_tab(String name, Supplier<CreativeModeTab> sup) { return add(CREATIVE_MODE_TAB, name, sup); }

    public void register(IEventBus bus) { registers.values().forEach(r -> r.register(bus)); }
}
