/*
 * Registry of revolver upgrades and readers of a gun's levels. The static map holds each upgrade's
 * id and maximum; level reads and clamps one stored level; levels gathers the nonzero ones in map
 * order; shotsPerEssentia combines efficiency and heavy into a shot count.
 */
package normelor.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/** Upgrades of the revolver, stored as levels in the gun's "Upgrades" compound (id to level). */
public final class RevolverUpgrades {
    public record Upgrade(String id, int maxLevel) {
        /**
         * Translation key built from the id, for example "tb.revolver.upgrade.heavy".
         */
        public String name() { return "tb.revolver.upgrade." + id; }
    }

    // Insertion-ordered, so levels() and the tooltip list upgrades in this order.
    private static final Map<String, Upgrade> UPGRADES = new LinkedHashMap<>();
    static {
        // void: self repair and warp; heavy: damage; efficiency: more shots per telum.
        for (Upgrade upgrade : new Upgrade[]{new Upgrade("void", 3), new Upgrade("heavy", 3), new Upgrade("efficiency", 2)})
            UPGRADES.put(upgrade.id(), upgrade);
    }

    public static Upgrade require(String id) {
        Upgrade upgrade = UPGRADES.get(id);
        // Unlike level, an unknown id here is an error.
        if (upgrade == null) throw new IllegalArgumentException("Unknown revolver upgrade " + id);
        return upgrade;
    }

    // A stored level is clamped to 0..maxLevel; an unknown id reads as 0.
    public static int level(ItemStack gun, String id) {
        Upgrade upgrade = UPGRADES.get(id);
        // A gun with no tag reads 0 for every upgrade.
        if (upgrade == null || !gun.m_41782_()) return 0;
        // Example: a stored heavy level of 5 reads as 3 and -2 reads as 0; a missing Upgrades
        // compound or key reads as 0.
        return Math.max(0, Math.min(upgrade.maxLevel(), gun.m_41783_().m_128469_("Upgrades").m_128451_(id)));
    }

    /** The upgrades the gun has, each with its level above 0. */
    public static Map<String, Integer> levels(ItemStack gun) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // level is called twice for each id, and both calls give the same clamped value.
        for (String id : UPGRADES.keySet()) if (level(gun, id) > 0) result.put(id, level(gun, id));
        return result;
    }

    public static int shotsPerEssentia(ItemStack gun) {
        // One telum buys 1 shot plus 1 per efficiency level; each heavy level takes one away. A
        // result below 1 is -1: 2 telum buy a single shot.
        int shots = 1 + level(gun, "efficiency") - level(gun, "heavy");
        // Examples: efficiency 2 with heavy 0 gives 3; efficiency 1 with heavy 1 gives 1; heavy 1
        // alone gives 0 and heavy 3 alone gives -2, and both come back as -1, which callers must
        // take as the two-telum case, not as a count.
        return shots < 1 ? -1 : shots;
    }

    private RevolverUpgrades() {}
}
