// Stand-in for Minecraft's ChunkAccess.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess implements BlockGetter {
    private final Level level;
    private final ChunkPos pos;
    protected ChunkAccess(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }
    public ChunkPos m_7697_() { return pos; }
    public BlockState m_8055_(BlockPos p) { return level.m_8055_(p); }
    public BlockEntity m_7702_(BlockPos p) { return level.m_7702_(p); }

    /**
     * Builds 24 new level-backed sections on each call; Minecraft returns the chunk's stored
     * array.
     */
    public LevelChunkSection[] m_7103_() {
        LevelChunkSection[] sections = new LevelChunkSection[24];
        for (int i = 0; i < 24; i++) sections[i] = new LevelChunkSection(level, new BlockPos(pos.m_45604_(), m_151568_(i) << 4, pos.m_45605_()));
        return sections;
    }
}
