/*
 * Two plain block classes, ender planks and the void block, that only set their block properties
 * and add no behaviour; the private constructor keeps the holder class from being instantiated
 * elsewhere.
 */
package normelor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Plain building blocks. */
public final class DecorativeBlocks {
    public static final class EnderPlanks extends Block {
        public EnderPlanks() {
            super(BlockBehaviour.Properties.m_284310_().m_60913_(2, 3).m_60918_(SoundType.f_56736_));
        }
    }

    public static final class VoidBlock extends Block {
        public VoidBlock() {
            super(BlockBehaviour.Properties.m_284310_().m_60913_(5, 1200));
        }
    }

    private DecorativeBlocks() {}
}
