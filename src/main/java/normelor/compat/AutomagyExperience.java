package normelor.compat;

import net.minecraft.world.level.block.entity.BlockEntity;

/** Experience from Automagy's devices, reached only when that mod is loaded. */
public final class AutomagyExperience {
    public static int extract(BlockEntity tile, int maximum) {
        // Automagy ships no API in this build, so its devices give nothing here; their fluid tanks
        // are still drained by ExperienceFluids afterwards.
        return 0;
    }

    private AutomagyExperience() {}
}
