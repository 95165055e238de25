// Stand-in for the magic mod's TCEffects.
package tc4revival.content;

import java.util.function.Supplier;

import net.minecraft.world.effect.*;
import net.minecraftforge.registries.ForgeRegistries;

public final class TCEffects {
    public static final Supplier<MobEffect> FLUX_TAINT = TCArcane.reg(ForgeRegistries.MOB_EFFECTS, "flux_taint",
            new MobEffect(MobEffectCategory.HARMFUL, 0x6A2D8A) {});
}
