// Stand-in for the magic mod's WandActors.
package thaumcraft.api.wands;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public final class WandActors {
    public static boolean canDecompose(Player player, Entity entity) {
        return entity instanceof LivingEntity && entity != player && entity.m_6084_();
    }
}
