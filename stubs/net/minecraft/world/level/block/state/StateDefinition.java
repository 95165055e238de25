// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final S any;
    private StateDefinition(S any) { this.any = any; }
    public S m_61090_() { return any; }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Duplicates and single-value properties pass here, while Minecraft's builder throws on
         * either.
         */
        public Builder<O, S> m_61104_(Property<?>... added) { properties.addAll(List.of(added)); return this; }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
            for (var property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (var combo : combos)
                    for (Comparable<?> value : property.m_6908_()) {
                        var map = new LinkedHashMap<>(combo);
                        map.put(property, value);
                        next.add(map);
                    }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
            for (var combo : combos) table.put(combo, factory.apply(owner, combo));
            table.values().forEach(state -> state.table = table);
            return new StateDefinition<>(table.get(combos.get(0)));
        }
    }
}
