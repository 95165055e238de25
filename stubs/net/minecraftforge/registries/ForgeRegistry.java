// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key.m_135782_(), k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
    }

    public static List<ForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }

    @Override
    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate registration " + id + " in " + getRegistryName());
        if (keys.containsKey(value)) throw new IllegalArgumentException("Value of " + id + " already registered as " + keys.get(value));
        values.put(id, Objects.requireNonNull(value, id::toString));
        keys.put(value, id);
    }

    /**
     * An unknown id gives null here; for registries with a default, Forge returns that default
     * instead, and getKey likewise.
     */
    @Override public V getValue(ResourceLocation id) { return values.get(id); }
    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet())); }
}
