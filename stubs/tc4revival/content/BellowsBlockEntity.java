// Stand-in for the magic mod's BellowsBlockEntity.
package tc4revival.content;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public final class BellowsBlockEntity {
    public static int count(Level level, BlockPos pos, List<Direction> sides) {
        int n = 0;
        for (Direction side : sides) if (level.m_8055_(pos.m_121945_(side)).m_60713_(TCArcane.BELLOWS.get())) n++;
        return n;
    }
}
