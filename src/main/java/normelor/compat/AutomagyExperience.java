/*
 * Pulls stored experience from a block entity only when it implements Automagy's
 * IExperienceHolder, asking for at most maximum points.
 */
package normelor.compat;

import net.minecraft.world.level.block.entity.BlockEntity;

import tuhljin.automagy.api.IExperienceHolder;

/** Experience from Automagy's devices, reached only when that mod is loaded. */
public final class AutomagyExperience {
    /**
     * Any other block entity gives 0.
     */
    public static int extract(BlockEntity tile, int maximum) {
        // Fluid tanks are drained by ExperienceFluids afterwards.
        return tile instanceof IExperienceHolder holder ? holder.drainExperience(maximum) : 0;
    }

    private AutomagyExperience() {}
}
