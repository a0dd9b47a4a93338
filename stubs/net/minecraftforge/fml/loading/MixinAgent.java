// Stand-in for Forge's mod launcher applying mixins.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public class MixinAgent {
    public static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());
    private static final List<Config> CONFIGS = new ArrayList<>();
    private static final Set<String> REPORTED = new HashSet<>();

    public static void premain(String args, Instrumentation inst) throws IOException {
        List<String> names = new ArrayList<>();
        if (args != null && !args.isBlank()) {
            Collections.addAll(names, args.split(","));
        } else {
            for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (value != null) Collections.addAll(names, value.split(","));
                }
            }
        }
        if (names.isEmpty()) fail("no mixin config: give it as -javaagent:agent.jar=<name>.mixins.json or in a MixinConfigs manifest entry");
        MixinBootstrap.init();
        for (String raw : names) {
            String name = raw.trim();
            try {
                Mixins.addConfiguration(name);
                CONFIGS.add(Mixins.getConfigs().stream().filter(c -> c.getName().equals(name)).findFirst().orElseThrow());
            } catch (Throwable e) {
                fail("mixin config " + name + ": " + e);
            }
        }
        MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || className == null) return null;
                String name = className.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(name, name, bytes);
                    checkApplied(name, out == null || Arrays.equals(out, bytes));
                    return out == bytes ? null : out;
                } catch (Throwable e) {
                    fail("mixin error in " + name + ": " + e);
                    return null;
                }
            }
        });
    }

    private static void checkApplied(String name, boolean unchanged) {
        for (Config config : CONFIGS) {
            Set<String> targets = config.getConfig().getTargets();
            if (targets.isEmpty() && REPORTED.add(config.getName())) fail("mixin config " + config.getName() + " selected no mixins");
            if (unchanged && targets.contains(name)) fail("mixins did not apply to " + name);
        }
    }

    /**
     * Failures are only recorded and printed, so class loading goes on. Under the real launcher, a
     * required mixin that fails stops loading with an error.
     */
    private static void fail(String message) {
        FAILURES.add(message);
        System.err.println("[mixin] FAILED: " + message);
    }
}
