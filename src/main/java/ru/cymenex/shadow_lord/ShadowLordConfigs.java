/*
 * Declares the mod's two config specs, each built in a static block and exposed as a
 * package-private SPEC that ShadowLord registers as the common and client TOML files. Common holds
 * the soul lifetime in ticks and three level caps. Client holds the shadow energy bar's anchor and
 * offsets plus a tint colour. ColorConfig stores one colour as four integer entries, so each
 * channel can be edited on its own and read back as a java.awt.Color.
 */
package ru.cymenex.shadow_lord;

import java.awt.Color;

import net.minecraftforge.common.ForgeConfigSpec;

import ru.cymenex.blatapi.client.gui.BlatOverlay;

public class ShadowLordConfigs {
    public static class Common {
        public static ForgeConfigSpec.IntValue SOUL_LIFETIME;
        public static ForgeConfigSpec.IntValue SUMMON_MAX_LEVEL;
        public static ForgeConfigSpec.IntValue STRENGTH_MAX_LEVEL;
        public static ForgeConfigSpec.IntValue BODY_MAX_LEVEL;

        static ForgeConfigSpec SPEC;

        static {
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
            builder.comment(" Ticks (1 sec = 20 ticks)");
            // The default is 20*60 = 1200 ticks, one minute; the range also allows 0.
            SOUL_LIFETIME = builder.defineInRange("soul_lifetime", 20*60, 0, Integer.MAX_VALUE);
            // push nests the following entries in a "Max Level" section until pop, so the keys
            // become Max Level.summon, Max Level.strength and Max Level.body.
            builder.push("Max Level");
            SUMMON_MAX_LEVEL = builder.defineInRange("summon", 100, 0, Integer.MAX_VALUE);
            STRENGTH_MAX_LEVEL = builder.defineInRange("strength", 100, 0, Integer.MAX_VALUE);
            BODY_MAX_LEVEL = builder.defineInRange("body", 100, 0, Integer.MAX_VALUE);
            builder.pop();
            SPEC = builder.build();
        }
    }

    public static class Client {
        public static ForgeConfigSpec.EnumValue<BlatOverlay.Anchor> SE_BAR_ANCHOR;
        public static ForgeConfigSpec.ConfigValue<Integer> X_OFFSET;
        public static ForgeConfigSpec.ConfigValue<Integer> Y_OFFSET;
        public static ColorConfig SHADOWS_COLOR;
        static ForgeConfigSpec SPEC;
        static {
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
            builder.push("Shadow Bar");
            SE_BAR_ANCHOR = builder.defineEnum("anchor", BlatOverlay.Anchor.BottomLeft);
            // Plain define rather than defineInRange, so any integer, negative included, is
            // accepted as an offset.
            X_OFFSET = builder.define("x", 0);
            Y_OFFSET = builder.define("y", 0);
            builder.pop();
            // Defined after pop, so the colour entries sit outside the Shadow Bar section; the
            // default is r 30, g 0, b 100, a 180.
            SHADOWS_COLOR = ColorConfig.define(builder, "shadows_color", new Color(30, 0, 100, 180));
            SPEC = builder.build();
        }
    }

    public static class ColorConfig {
        private final ForgeConfigSpec.ConfigValue<Integer> r;
        private final ForgeConfigSpec.ConfigValue<Integer> g;
        private final ForgeConfigSpec.ConfigValue<Integer> b;
        private final ForgeConfigSpec.ConfigValue<Integer> a;

        public static ColorConfig define(ForgeConfigSpec.Builder builder, String path, Color defaultColor) {
            return define(builder, path, defaultColor.getRed(), defaultColor.getGreen(), defaultColor.getBlue(), defaultColor.getAlpha());
        }

        /**
         * The builder splits dotted paths, so "shadows_color.r" and its siblings form a
         * shadows_color table with keys r, g, b and a. Each key is limited to 0–255, which keeps
         * every channel valid for the Color constructor.
         */
        public static ColorConfig define(ForgeConfigSpec.Builder builder, String path, int defaultR, int defaultG, int defaultB, int defaultA) {
            return new ColorConfig(
                    builder.defineInRange(path + ".r", defaultR, 0, 255),
                    builder.defineInRange(path + ".g", defaultG, 0, 255),
                    builder.defineInRange(path + ".b", defaultB, 0, 255),
                    builder.defineInRange(path + ".a", defaultA, 0, 255)
            );
        }

        /**
         * Reads the four config values on every call, so a reloaded config shows up at once, and
         * builds a new Color each time.
         */
        public Color get() {
            return new Color(
                    r.get(),
                    g.get(),
                    b.get(),
                    a.get()
            );
        }

        /**
         * Private, so instances come only from define, which ties each field to an entry
         * registered on a builder.
         */
        private ColorConfig(ForgeConfigSpec.ConfigValue<Integer> r, ForgeConfigSpec.ConfigValue<Integer> g, ForgeConfigSpec.ConfigValue<Integer> b, ForgeConfigSpec.ConfigValue<Integer> a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
        }
    }
}
