/*
 * Saplings that, on random ticks, may grow a tree of fixed shape, plus the leaves and log block
 * classes. grow picks the trunk and leaf blocks for the sapling's kind, looking them up in Content
 * by kind name, and places them only into air.
 */
package normelor;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** The mod's trees: saplings that grow into small trees of their kind's log and leaves. */
public final class Trees {
    // golden_oak has no log of its own and grows an oak trunk.
    public static final List<String> KINDS = List.of("golden_oak", "greatwood", "silverwood");

    public static final class Sapling extends Block {
        /**
         * One of KINDS; it names the "_log" and "_leaves" blocks the tree is built from.
         */
        private final String kind;

        public Sapling(String kind) {
            super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60977_());
            this.kind = kind;
        }

        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // As with vanilla saplings, one random tick in seven grows the tree.
            if (random.m_188503_(7) == 0) grow(level, pos);
        }

        /** A four-high trunk under two layers of leaves five wide and a top layer three wide; needs air above. */
        public void grow(Level level, BlockPos pos) {
            // Growth is abandoned, with nothing placed, unless the four cells above the sapling
            // are all air.
            for (int y = 1; y < 5; y++) if (!level.m_8055_(pos.m_6630_(y)).m_60795_()) return;
            // golden_oak takes its trunk from Blocks.f_49999_; other kinds look up kind + "_log",
            // for example "greatwood_log".
            BlockState log = (kind.equals("golden_oak") ? Blocks.f_49999_ : Content.block(kind + "_log")).m_49966_();
            BlockState leaves = Content.block(kind + "_leaves").m_49966_();
            // The trunk fills heights 0 to 3, so the sapling's own cell becomes a log.
            for (int y = 0; y < 4; y++) level.m_7731_(pos.m_6630_(y), log, Block.f_152402_);
            int x = pos.m_123341_(), z = pos.m_123343_();
            // The box spans 5 by 5 cells at heights 2 to 4 above the sapling.
            for (BlockPos p : BlockPos.m_121976_(x - 2, pos.m_123342_() + 2, z - 2, x + 2, pos.m_123342_() + 4, z + 2)) {
                boolean top = p.m_123342_() == pos.m_123342_() + 4;
                // The top layer keeps only cells within 1 of the trunk, a 3 by 3 square. Every
                // layer skips cells that are not air, the trunk at heights 2 and 3 included, so
                // with clear surroundings 24 + 24 + 9 = 57 leaves are placed.
                if ((!top || Math.abs(p.m_123341_() - x) < 2 && Math.abs(p.m_123343_() - z) < 2) && level.m_8055_(p).m_60795_()) level.m_7731_(p.m_7949_(), leaves, Block.f_152402_);
            }
        }
    }

    public static final class Leaves extends Block {
        public Leaves(String kind) {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(.2f).m_60955_());
        }
    }

    public static final class Log extends Block {
        public Log(String kind) {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(2).m_60918_(SoundType.f_56736_));
        }
    }

    private Trees() {}
}
