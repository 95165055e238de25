// Stand-in for the magic mod's FocusEffectPacket.
package tc4revival.network;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FocusEffectPacket {
    public static void lightning(Level level, Vec3 from, Vec3 to) {}
    public static void nodeZap(Level level, Vec3 from, Vec3 to) {}
}
