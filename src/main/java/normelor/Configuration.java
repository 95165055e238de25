/*
 * Holds the server config for the advanced furnace's speed and an empty recipe config; both specs
 * are built from their builders when the class loads.
 */
package normelor;

import net.minecraftforge.common.ForgeConfigSpec;

/** Server settings of the advanced furnace, and the common recipe config. */
public final class Configuration {
    private static final ForgeConfigSpec.Builder SERVER = new ForgeConfigSpec.Builder();
    // On: only alumentum runs the furnace at FURNACE_SPEED, other fuels at speed 1. Off: every
    // fuel runs at FURNACE_SPEED.
    public static final ForgeConfigSpec.BooleanValue ALUMENTUM = SERVER.define("alumentumOnlySpeed", true);
    public static final ForgeConfigSpec.IntValue FURNACE_SPEED = SERVER.defineInRange("furnaceSpeed", 2, 1, 20);
    /**
     * Static fields initialise in order, so SPEC is built only after both values above are defined
     * on SERVER; placed above them, it would be built without them.
     */
    public static final ForgeConfigSpec SPEC = SERVER.build();
    // No recipe is configurable yet, so the recipe file holds no entries.
    public static final ForgeConfigSpec RECIPE_SPEC = new ForgeConfigSpec.Builder().build();

    private Configuration() {}
}
