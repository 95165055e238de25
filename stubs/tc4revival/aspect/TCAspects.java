// Stand-in for the magic mod's TCAspects.
package tc4revival.aspect;

import java.util.*;

public final class TCAspects {
    private static final AspectCatalog CATALOG = build();

    public static AspectCatalog catalog() { return CATALOG; }

    private static AspectCatalog build() {
        Map<String, Aspect> m = new LinkedHashMap<>();
        for (String p : List.of("aer", "ignis", "aqua", "terra", "ordo", "perditio")) m.put(p, new Aspect(p));
        String[] compounds = {
            "vacuos aer perditio", "lux aer ignis", "potentia ordo ignis", "motus aer ordo",
            "gelum ignis perditio", "vitreus terra ordo", "victus aqua terra", "venenum aqua perditio",
            "permutatio motus aqua", "metallum terra vitreus", "mortuus victus perditio",
            "praecantatio vacuos potentia", "herba victus terra", "arbor aer herba", "bestia motus victus",
            "corpus mortuus bestia", "exanimis motus mortuus", "tenebrae vacuos lux", "alienis vacuos tenebrae",
            "iter motus terra", "limus victus aqua", "spiritus victus mortuus", "cognitio ignis spiritus",
            "humanus bestia cognitio", "instrumentum humanus ordo", "telum instrumentum ignis",
            "pannus instrumentum bestia", "vitium praecantatio perditio"};
        for (String c : compounds) {
            String[] p = c.split(" ");
            m.put(p[0], new Aspect(p[0], m.get(p[1]), m.get(p[2])));
        }
        return new AspectCatalog(new ArrayList<>(m.values()));
    }
}
