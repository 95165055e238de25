/*
 * Registers the block of every Content.PLANTS entry as a golem crop with the magic mod, once per
 * call.
 */
package normelor;

import thaumcraft.api.ThaumcraftApi;

/** Lets the magic mod's harvesting golems work the mod's crops. */
public final class GolemCrops {
    public static void initialize() {
        for (var plant : Content.PLANTS) ThaumcraftApi.registerGolemCrop(Content.block(plant.id()));
    }

    private GolemCrops() {}
}
