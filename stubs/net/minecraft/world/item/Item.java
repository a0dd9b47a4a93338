// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public Item(Properties properties) { }
    public Item m_5456_() { return this; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }
    public Component m_41466_() { return Component.m_237115_(getDescriptionId()); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    protected String getDescriptionId() { return descriptionId("item", BuiltInRegistries.f_257033_.m_7981_(this)); }

    static String descriptionId(String kind, ResourceLocation id) {
        return id == null ? "item.unregistered" : kind + "." + id.m_135827_() + "." + id.m_135815_();
    }

    public static class Properties {
        /**
         * These setters ignore their arguments and store nothing; Minecraft's Properties keep
         * stack size, rarity and fire resistance for the item.
         */
        public Properties m_41487_(int size) { return this; }
        public Properties m_41497_(Rarity rarity) { return this; }
        public Properties m_41486_() { return this; }
    }
}
