// Stand-in for the magic mod's AspectSelection.
package thaumcraft.api.aspects;

import java.util.List;

import tc4revival.aspect.AspectCatalog;

public final class AspectSelection {
    public static List<tc4revival.aspect.Aspect> select(AspectCatalog catalog, String id) {
        return switch (id) {
            case "thaumcraft:focus_cost" -> catalog.all().stream().filter(tc4revival.aspect.Aspect::primal).toList();
            default -> throw new IllegalArgumentException("Unknown aspect selection " + id);
        };
    }
}
