// Stand-in for Forge's Mod annotation (mod entry class) and EventBusSubscriber (classes whose static handlers the loader registers).
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid() default "";
        Bus bus() default Bus.FORGE;
        Dist[] value() default Dist.CLIENT;

        enum Bus { FORGE, MOD }
    }
}
