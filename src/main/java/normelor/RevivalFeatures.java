/*
 * Registers seven focus upgrade ids, each made of the mod ID, a colon and a name, so later
 * FocusUpgrade.require lookups by those ids succeed; for example, decomposing becomes
 * ID:decomposing.
 */
package normelor;

import java.util.List;

import tc4revival.content.FocusUpgrade;

/** Registers with the magic mod what this mod's own code later asks of it. */
public final class RevivalFeatures {
    public static void register() {
        // Foci looks these up with FocusUpgrade.require("thaumicbases:" + id), which fails for an
        // id not registered here.
        for (String id : List.of("decomposing", "vaporizing", "aquatic", "netheric", "warping", "crystalization", "calming"))
            FocusUpgrade.register(ThaumicBases.ID + ":" + id);
    }

    private RevivalFeatures() {}
}
