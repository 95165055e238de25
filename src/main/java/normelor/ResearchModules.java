/*
 * Registers the one research entry this mod declares with the magic mod, each time initialize is
 * called.
 */
package normelor;

import thaumcraft.api.ThaumcraftApi;

/** The mod's research, registered with the magic mod in common setup. */
public final class ResearchModules {
    public static void initialize() {
        // EntityDeconstructor checks this entry before it accepts crystals.
        ThaumcraftApi.registerResearch("TB.EntityDecAdv", "THAUMICBASES");
    }

    private ResearchModules() {}
}
