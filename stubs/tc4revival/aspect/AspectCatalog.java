// Stand-in for the magic mod's AspectCatalog.
package tc4revival.aspect;

import java.util.*;

public final class AspectCatalog {
    public enum Reduction { SUM }

    private final Map<String, Aspect> byId = new LinkedHashMap<>();

    public AspectCatalog(List<Aspect> aspects) {
        for (Aspect a : aspects) byId.put(a.tag(), a);
    }

    public List<Aspect> all() { return List.copyOf(byId.values()); }
    public Optional<Aspect> find(String id) { return Optional.ofNullable(byId.get(id)); }

    public Aspect require(String id) {
        Aspect a = byId.get(id);
        if (a == null) throw new IllegalArgumentException("Unknown aspect " + id);
        return a;
    }

    public AspectAmounts toPrimals(AspectAmounts amounts, Reduction reduction) {
        AspectAmounts out = new AspectAmounts();
        for (Aspect a : amounts.aspects()) split(a, amounts.amount(a), out);
        return out;
    }

    private static void split(Aspect a, int n, AspectAmounts out) {
        if (a.primal()) out.add(a, n);
        else for (Aspect c : a.components()) split(c, n, out);
    }
}
