// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class TagKey<T> {
    private static final Map<List<Object>, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    private final String name;
    private final Set<Object> members = ConcurrentHashMap.newKeySet();

    private TagKey(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(List.of(registry, location), k -> new TagKey<>(registry.m_135782_() + " / " + location));
    }

    public void add(Object value) { members.add(value); }
    public boolean contains(Object value) { return value != null && members.contains(value); }

    @Override public String toString() { return "TagKey[" + name + "]"; }
}
