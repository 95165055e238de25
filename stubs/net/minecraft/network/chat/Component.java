// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /**
     * The text is the key itself and is never translated.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    String m_6111_();
    default String getString() { return m_6111_(); }
}
