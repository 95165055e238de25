// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double base;

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; base = attribute.m_22082_(); }
    public void m_22100_(double value) { base = value; }
    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    private double sum(Operation op, double start, boolean multiply) {
        double v = start;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == op) v = multiply ? v * (1 + m.m_22218_()) : v + m.m_22218_() * (op == Operation.ADDITION ? 1 : start);
        return v;
    }

    public double m_22135_() {
        double b = sum(Operation.ADDITION, base, false);
        return attribute.m_6740_(sum(Operation.MULTIPLY_TOTAL, sum(Operation.MULTIPLY_BASE, b, false), true));
    }
}
