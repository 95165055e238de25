// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelReader extends CollisionGetter {
    boolean m_46805_(BlockPos pos);

    default boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockState s = m_8055_(pos.m_121945_(d));
            // Power passed through conductive blocks is not counted here, unlike Minecraft.
            if (s.m_60734_().m_6378_(s, this, pos.m_121945_(d), d) > 0) return true;
        }
        return false;
    }
}
