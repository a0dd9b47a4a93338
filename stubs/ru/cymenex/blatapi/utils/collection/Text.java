// Stand-in for blatapi's Text.
package ru.cymenex.blatapi.utils.collection;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;

public class Text extends MutableComponent {
    private Text(Supplier<String> contents) { super(contents); }

    public static Text create() { return new Text(() -> ""); }
    public static Text create(String key, Object... args) { return new Text(() -> Language.translate(key, args)); }
    public static Text create(Component component) { return new Text(component::getString); }

    public Text add(Object part) {
        m_7220_(part instanceof Component c ? c : Component.m_237113_(String.valueOf(part)));
        return this;
    }

    public Text space() { return add(" "); }

    public Text withStyle(ChatFormatting format) {
        m_130940_(format);
        return this;
    }
}
