// Stand-in for Minecraft's LevelChunkSection.
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record LevelChunkSection(Level level, BlockPos origin) {
    public BlockState m_62982_(int x, int y, int z) { return level.m_8055_(origin.m_7918_(x, y, z)); }

    public boolean m_63002_(Predicate<BlockState> test) {
        // Scans every block exactly; Minecraft checks only the palette.
        for (int i = 0; i < 4096; i++) if (test.test(m_62982_(i & 15, i >> 8, i >> 4 & 15))) return true;
        return false;
    }
}
