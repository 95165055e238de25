package normelor;

import java.util.Arrays;

import thaumcraft.api.ThaumcraftApi;

/** The mod's research entries, registered with the magic mod in common setup. */
public final class ResearchModules {
    public static final String CATEGORY = "THAUMICBASES";

    public static void initialize() {
        // Each entry is key then parents. EntityDeconstructor checks TB.EntityDecAdv before it
        // accepts crystals.
        String[][] entries = {{"TB.EntityDec"}, {"TB.EntityDecAdv", "TB.EntityDec"}, {"TB.AdvAlchFurnace"}, {"TB.Overchanter"},
                {"TB.NodeLinker"}, {"TB.NodeManipulator", "TB.NodeLinker"}, {"TB.Revolver"}, {"TB.ThaumicAnvil"}, {"TB.VoidAnvil", "TB.ThaumicAnvil"}};
        for (String[] entry : entries)
            ThaumcraftApi.registerResearch(entry[0], CATEGORY, Arrays.copyOfRange(entry, 1, entry.length));
    }

    private ResearchModules() {}
}
