package normelor.api;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.ModList;

import normelor.compat.AutomagyExperience;

/** Pulls experience out of devices: their own source first, then any experience fluids they hold. */
public class ExperienceSources {
    /** Extracts and returns up to `maximum` experience supplied by the given device, server side only. */
    public static int extract(BlockEntity tile, int maximum) {
        if (tile == null || tile.m_58901_() || tile.m_58904_() == null || tile.m_58904_().f_46443_
                || maximum <= 0) return 0;
        // A device's own source takes precedence; the Automagy path is only reached when that mod
        // is loaded.
        int result = tile instanceof ExperienceSource source ? source.extractExperience(maximum)
                : ModList.get().isLoaded("automagy") ? AutomagyExperience.extract(tile, maximum) : 0;
        // Clamped so a misbehaving source can neither make the fluid budget negative nor exceed
        // `maximum`.
        result = Math.min(maximum, Math.max(0, result));
        // Fluids only cover what the device's own source did not supply.
        return result + ExperienceFluids.extract(tile, maximum - result);
    }
}
