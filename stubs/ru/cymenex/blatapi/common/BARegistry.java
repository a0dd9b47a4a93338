// Stand-in for blatapi's BARegistry.
package ru.cymenex.blatapi.common;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;

import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;
import ru.cymenex.blatapi.client.particle.type.GenericParticleType;
import ru.cymenex.blatapi.common.registry.BlatRegister;

public class BARegistry {
    public static void register(IEventBus bus) {
        Particles.R.register(bus);
    }

    public static class Particles {
        static final BlatRegister R = new BlatRegister("blatapi");
        public static final RegistryObject<ParticleType<GenericParticleOptions>> WISP = R.particle_type("wisp", GenericParticleType::new);
        public static final RegistryObject<ParticleType<GenericParticleOptions>> SMOKE = R.particle_type("smoke", GenericParticleType::new);
    }
}
