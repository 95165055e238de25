package normelor;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;

import thaumcraft.api.ThaumcraftApi;

/** What the magic mod's thaumometer reads from the mod's crystals and plants. */
public final class Scanning {
    public static void initialize() {
        // A crystal holds 2 of each aspect it stands for; the mixed crystal stands for all six
        // primals.
        for (String crystal : Content.CRYSTALS) {
            List<String> aspects = switch (crystal) {
                case "crystal_air" -> List.of("aer");
                case "crystal_fire" -> List.of("ignis");
                case "crystal_water" -> List.of("aqua");
                case "crystal_earth" -> List.of("terra");
                case "crystal_order" -> List.of("ordo");
                case "crystal_entropy" -> List.of("perditio");
                case "crystal_tainted" -> List.of("vitium");
                default -> List.of("aer", "ignis", "aqua", "terra", "ordo", "perditio");
            };
            AspectAmounts amounts = new AspectAmounts();
            for (String aspect : aspects) amounts.add(TCAspects.catalog().require(aspect), 2);
            ThaumcraftApi.registerScannable(new ResourceLocation(ThaumicBases.ID, crystal), amounts);
        }
        for (var plant : Content.PLANTS)
            ThaumcraftApi.registerScannable(new ResourceLocation(ThaumicBases.ID, plant.id()), new AspectAmounts().add(TCAspects.catalog().require("herba"), 2));
    }

    private Scanning() {}
}
