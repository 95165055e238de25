// Stand-in for the magic mod's LegacyEffects.
package thaumcraft.api.fx;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class LegacyEffects {
    public static void beam(Level level, Vec3 from, Vec3 to, int color, float size, int age) {}
    public static void wandBeam(Player player, Vec3 end, int type, int color, float size, boolean reverse) {}
    public static void emit(Level level, String kind, Vec3 at, Vec3 motion, int color, int count, int age, int size, int gravity, int delay) {}
}
