/*
 * Registers what the thaumometer shows for the mod's crystals and plants. Each crystal id loses
 * its "crystal_" prefix, the rest is mapped by aspects to aspect names, and every name gets 2
 * points; every plant reads as 2 herba.
 */
package normelor;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;

import thaumcraft.api.ThaumcraftApi;

/** What the magic mod's thaumometer reads from the mod's crystals and plants. */
public final class Scanning {
    public static void initialize() {
        // A crystal holds 2 of each aspect it stands for.
        for (String crystal : Content.CRYSTALS) {
            AspectAmounts amounts = new AspectAmounts();
            // Example: "crystal_fire" gives the type "fire", so that crystal reads as 2 ignis; a
            // type not listed in aspects reads as 2 of each of the six primals.
            for (String aspect : aspects(crystal.substring("crystal_".length()))) amounts.add(TCAspects.catalog().require(aspect), 2);
            ThaumcraftApi.registerScannable(new ResourceLocation(ThaumicBases.ID, crystal), amounts);
        }
        for (var plant : Content.PLANTS)
            ThaumcraftApi.registerScannable(new ResourceLocation(ThaumicBases.ID, plant.id()), new AspectAmounts().add(TCAspects.catalog().require("herba"), 2));
    }

    /** The aspects a crystal type stands for; the mixed crystal stands for all six primals. */
    public static List<String> aspects(String type) {
        // Any type not matched below falls to the default and gets all six primals instead of an
        // error, and a misspelt type does too.
        return switch (type) {
            case "air" -> List.of("aer");
            case "fire" -> List.of("ignis");
            case "water" -> List.of("aqua");
            case "earth" -> List.of("terra");
            case "order" -> List.of("ordo");
            case "entropy" -> List.of("perditio");
            case "tainted" -> List.of("vitium");
            default -> List.of("aer", "ignis", "aqua", "terra", "ordo", "perditio");
        };
    }

    private Scanning() {}
}
