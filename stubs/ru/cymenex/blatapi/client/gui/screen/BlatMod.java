// Stand-in for blatapi's BlatMod.
package ru.cymenex.blatapi.client.gui.screen;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class BlatMod {
    private final String modId, name, version;
    private final List<String> links = new ArrayList<>();
    private String dev = "?";
    private ItemStack item;

    public BlatMod(String modId, String name, String version) {
        this.modId = modId;
        this.name = name;
        this.version = version;
    }

    public BlatMod setDev(String dev) { this.dev = dev; return this; }
    public BlatMod setItem(ItemStack item) { this.item = item; return this; }

    public BlatMod addBFLinks(String name) { links.add(name); return this; }

    @Override
    public String toString() {
        String icon = item == null ? "none" : String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item.m_41720_()));
        return name + " (" + modId + ") " + version + " by " + dev + ", icon " + icon + ", links " + links;
    }
}
