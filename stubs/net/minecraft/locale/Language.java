// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    static {
        TABLE.putAll(Map.of("entity.minecraft.skeleton", "Skeleton", "entity.minecraft.wither", "Wither", "entity.minecraft.pig", "Pig", "entity.minecraft.spider", "Spider", "entity.minecraft.slime", "Slime"));
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                if (url.getProtocol().equals("file")) for (String ns : new File(url.toURI()).list()) load(ns);
                else if (url.openConnection() instanceof JarURLConnection jar) jar.getJarFile().stream().map(e -> e.getName().split("/"))
                        .filter(p -> p.length > 2 && p[0].equals("assets")).forEach(p -> load(p[1]));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the language files", e);
        }
    }

    private static void load(String namespace) {
        if (!LOADED.add(namespace)) return;
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> TABLE.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized String translate(String key, Object... args) {
        // Each dot-separated segment of the key is loaded once as an asset namespace; Minecraft
        // loads all language files together on resource reload.
        for (String segment : key.split("\\.")) load(segment);
        String format = TABLE.getOrDefault(key, key);
        try {
            return args.length == 0 ? format : String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
