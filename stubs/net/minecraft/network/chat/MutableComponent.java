// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text) { this.text = text; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    /**
     * Formats are ignored; Minecraft applies them to the style.
     */
    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }

    public String m_6111_() {
        StringBuilder b = new StringBuilder(text);
        for (Component c : siblings) b.append(c.m_6111_());
        return b.toString();
    }
}
