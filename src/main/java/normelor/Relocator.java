/*
 * A block entity that its Device block ticks only on server levels. A plain Device pushes entities
 * standing on top of it horizontally along the FACING set at placement. An attracting Device pulls
 * every entity within 8 blocks toward its centre. The branch is chosen from the block each tick.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A relocator: every tick it moves what stands on it in its facing direction, or, attracting, pulls entities near it in. */
public final class Relocator extends BlockEntity {
    public Relocator(BlockPos pos, BlockState state) {
        super(Content.RELOCATOR.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, Relocator relocator) {
        if (state.m_60734_() instanceof Device device && device.attracting) {
            Vec3 centre = pos.m_252807_();
            // Each entity's motion is replaced by the unit vector toward the block centre times
            // .2, whatever its distance: an entity 4 blocks east gets motion .2 westward.
            for (Entity entity : level.m_45976_(Entity.class, new AABB(pos).m_82400_(8))) entity.m_20256_(entity.m_20182_().m_82505_(centre).m_82541_().m_82490_(.2));
        } else {
            Direction facing = state.m_61143_(Device.FACING);
            // Only the one-block box above the relocator is searched. The x and z motion become
            // the facing's steps times .3 and the y motion is kept, so facing east gives (.3,
            // current y, 0).
            for (Entity entity : level.m_45976_(Entity.class, new AABB(pos.m_7494_()))) entity.m_20334_(facing.m_122429_() * .3, entity.m_20184_().f_82480_, facing.m_122431_() * .3);
        }
    }

    public static final class Device extends BaseEntityBlock {
        public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
        /**
         * Fixed per block at construction; it decides which branch of tick runs.
         */
        public final boolean attracting;

        public Device(boolean attracting) {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(2));
            this.attracting = attracting;
            // The default state faces NORTH until placement sets FACING.
            m_49959_(m_49966_().m_61124_(FACING, Direction.NORTH));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(FACING);
        }

        @Override
        public BlockState m_5573_(BlockPlaceContext context) {
            // Moves things the way the placing player looked.
            return m_49966_().m_61124_(FACING, context.m_8125_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Relocator(pos, state);
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            // Renders as a normal model rather than with BaseEntityBlock's default shape.
            return RenderShape.MODEL;
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // Client levels get no ticker, so all movement is applied by the server.
            return level.f_46443_ ? null : m_152132_(type, Content.RELOCATOR.get(), Relocator::tick);
        }
    }
}
