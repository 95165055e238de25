// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext c) {
        super(c.m_43725_(), c.m_43723_(), c.m_43724_(), c.m_43722_(), c.m_43718_());
        pos = replaceable(m_43725_().m_8055_(super.m_8083_())) ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }

    /**
     * Minecraft asks each block state whether it can be replaced; here only these three blocks
     * count.
     */
    private static boolean replaceable(BlockState s) { return s.m_60713_(Blocks.f_50016_) || s.m_60713_(Blocks.f_49990_) || s.m_60713_(Blocks.f_49991_); }
    public BlockPos m_8083_() { return pos; }
    public boolean m_7059_() { return replaceable(m_43725_().m_8055_(pos)); }
}
