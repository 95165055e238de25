// Stand-in for the magic mod's AspectSourceHelper.
package thaumcraft.api.aspects;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import tc4revival.content.AlembicBlockEntity;

public final class AspectSourceHelper {
    /**
     * Only alembics are searched here, and side is ignored; Thaumcraft's version drains from any
     * aspect source in range.
     */
    public static boolean drainEssentia(BlockEntity tile, Aspect aspect, Direction side, int range) {
        Level level = tile.m_58904_();
        if (level == null) return false;
        BlockPos origin = tile.m_58899_();
        AlembicBlockEntity best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int x = -range; x <= range; x++) for (int y = -range; y <= range; y++) for (int z = -range; z <= range; z++) {
            int distance = x * x + y * y + z * z;
            BlockPos pos = origin.m_7918_(x, y, z);
            if (distance < bestDistance && level.m_46805_(pos) && level.m_7702_(pos) instanceof AlembicBlockEntity source
                    && source.aspect() == aspect.unwrap() && source.amount() > 0) {
                best = source;
                bestDistance = distance;
            }
        }
        return best != null && best.takeFromContainer(aspect.unwrap(), 1) == 1;
    }
}
