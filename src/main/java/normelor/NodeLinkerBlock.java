/*
 * The block that holds a NodeLinker block entity; it creates that entity for its position and
 * hands it a ticker on the server only.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** The node linker's block; its block entity is linked with a wand and ticks on the server. */
public final class NodeLinkerBlock extends BaseEntityBlock {
    public NodeLinkerBlock() { super(BlockBehaviour.Properties.m_284310_().m_60913_(2F, 10F).m_60955_()); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new NodeLinker(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A client level gets no ticker; on the server m_152132_ supplies NodeLinker::tick only
        // when the requested type is Content.LINKER.
        return level.f_46443_ ? null : m_152132_(type, Content.LINKER.get(), NodeLinker::tick);
    }
}
