// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130944_(ChatFormatting... formats) { this.formats.addAll(List.of(formats)); return this; }

    public String m_6111_() {
        StringBuilder b = new StringBuilder(text);
        for (Component c : siblings) b.append(c.m_6111_());
        return b.toString();
    }

    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.text.equals(text) && c.siblings.equals(siblings) && c.formats.equals(formats); }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return m_6111_(); }
}
