// Stand-in for Minecraft's BaseEntityBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    /**
     * The render shape stays MODEL here, unlike Minecraft, where this class returns INVISIBLE.
     */
    protected BaseEntityBlock(Properties properties) { super(properties); }

    @SuppressWarnings("unchecked")
    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> actual, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        return expected == actual ? (BlockEntityTicker<A>) ticker : null;
    }
}
