// Stand-in for Minecraft's ChunkSource.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public record ChunkSource(Level level) {
    /**
     * New chunk object on each call.
     */
    public LevelChunk m_7131_(int x, int z) { return level.m_46805_(new BlockPos(x << 4, 0, z << 4)) ? new LevelChunk(level, new ChunkPos(x, z)) : null; }
}
