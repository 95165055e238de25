// Stand-in for Forge's MissingMappingsEvent.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.Event;

public class MissingMappingsEvent extends Event {
    private final ResourceKey<? extends Registry<?>> key;
    private final List<Mapping<?>> mappings = new ArrayList<>();

    public MissingMappingsEvent(ResourceKey<? extends Registry<?>> key, Collection<ResourceLocation> missing) {
        this.key = key;
        for (ResourceLocation id : missing) mappings.add(new Mapping<>(id));
    }

    @SuppressWarnings("unchecked")
    public <T> List<Mapping<T>> getMappings(ResourceKey<? extends Registry<T>> registry, String namespace) {
        List<Mapping<T>> result = new ArrayList<>();
        if (registry.m_135782_().equals(key.m_135782_()))
            for (Mapping<?> m : mappings) if (m.getKey().m_135827_().equals(namespace)) result.add((Mapping<T>) m);
        return result;
    }

    public static class Mapping<T> {
        private final ResourceLocation key;
        private T target;

        Mapping(ResourceLocation key) { this.key = key; }

        public ResourceLocation getKey() { return key; }
        /**
         * Only remapping is kept; Forge's mapping also has ignore, warn and fail.
         */
        public void remap(T target) { this.target = Objects.requireNonNull(target); }
        public T getTarget() { return target; }
    }
}
