// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    default MutableComponent m_6881_() { return new MutableComponent(this::getString); }

    default MutableComponent copy() { return m_6881_(); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(() -> text); }

    static MutableComponent m_237115_(String key) { return m_237110_(key); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(() -> Language.translate(key, args)); }
}
