// Stand-in for Forge's DistExecutor.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        // Runs for CLIENT whatever the actual side is, whereas Forge checks the running side.
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
