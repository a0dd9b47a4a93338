// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    protected MutableComponent(Supplier<String> contents) { this.contents = contents; }

    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        for (Component c : siblings) text.append(c.getString());
        return text.toString();
    }

    /** The text with each coloured part followed by its colour, as the game draws each part in its own style. */
    public String styled() {
        StringBuilder text = new StringBuilder(contents.get());
        for (Component c : siblings) text.append(c instanceof MutableComponent m ? m.styled() : c.getString());
        return color == null ? text.toString() : text + " (" + color.name().toLowerCase() + ")";
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(Component sibling) { return m_7220_(sibling); }
    public MutableComponent append(String text) { return m_7220_(Component.m_237113_(text)); }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Any format, colour or not, replaces the stored one. Minecraft's withStyle merges the
        // format into the style, so bold and a colour combine.
        color = format;
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(contents).m_130940_(color);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
