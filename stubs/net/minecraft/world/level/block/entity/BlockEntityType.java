// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> blocks, com.mojang.datafixers.types.Type<?> type) { this.factory = factory; }

    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public record Builder<T extends BlockEntity>(BlockEntitySupplier<? extends T> factory, Set<Block> blocks) {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }
        public BlockEntityType<T> m_58966_(com.mojang.datafixers.types.Type<?> type) { return new BlockEntityType<>(factory, blocks, type); }
    }
}
