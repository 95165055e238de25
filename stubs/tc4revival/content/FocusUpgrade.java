// Stand-in for the magic mod's FocusUpgrade.
package tc4revival.content;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public final class FocusUpgrade {
    private static final Map<ResourceLocation, FocusUpgrade> REGISTRY = new HashMap<>();
    public static final FocusUpgrade FRUGAL = register("thaumcraft:frugal");
    public static final FocusUpgrade POTENCY = register("thaumcraft:potency");

    public final ResourceLocation id;

    private FocusUpgrade(ResourceLocation id) { this.id = id; }

    public static FocusUpgrade register(String id) {
        return REGISTRY.computeIfAbsent(new ResourceLocation(id), FocusUpgrade::new);
    }

    public static FocusUpgrade require(String id) {
        FocusUpgrade upgrade = REGISTRY.get(new ResourceLocation(id));
        if (upgrade == null) throw new IllegalArgumentException("Unregistered focus upgrade " + id);
        return upgrade;
    }

    @Override public String toString() { return id.toString(); }
}
