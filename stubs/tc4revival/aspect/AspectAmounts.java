// Stand-in for the magic mod's AspectAmounts.
package tc4revival.aspect;

import java.util.*;

public final class AspectAmounts {
    private final LinkedHashMap<Aspect, Integer> map = new LinkedHashMap<>();

    public AspectAmounts add(Aspect aspect, int n) {
        if (aspect != null && n > 0) map.merge(aspect, n, (a, b) -> (int) Math.min(Integer.MAX_VALUE, (long) a + b));
        return this;
    }

    public AspectAmounts add(AspectAmounts other) {
        other.map.forEach(this::add);
        return this;
    }

    public int remove(Aspect aspect, int n) {
        int held = amount(aspect), taken = Math.max(0, Math.min(n, held));
        if (held - taken <= 0) map.remove(aspect); else map.put(aspect, held - taken);
        return taken;
    }

    public int amount(Aspect aspect) { return map.getOrDefault(aspect, 0); }
    public List<Aspect> aspects() { return List.copyOf(map.keySet()); }
    public long total() { return map.values().stream().mapToLong(Integer::longValue).sum(); }
    public int size() { return map.size(); }
    public boolean isEmpty() { return map.isEmpty(); }
    public AspectAmounts copy() { return new AspectAmounts().add(this); }
    @Override public boolean equals(Object o) { return o instanceof AspectAmounts other && map.equals(other.map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
