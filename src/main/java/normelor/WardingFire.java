/*
 * Block entity and its block for a warding fire. Device creates the block entity and, only on the
 * server, a ticker that calls tick every game tick. tick finds every living entity in a box around
 * the fire, sized by whether the block is a brazier, and turns the motion of those that are Enemy
 * away from the fire's centre.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A warding fire (campfire or brazier): every tick it drives hostile mobs in its radius away from it. */
public final class WardingFire extends BlockEntity {
    public WardingFire(BlockPos pos, BlockState state) {
        super(Content.WARDING_FIRE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WardingFire fire) {
        // The brazier wards twice as far as the campfire.
        double radius = state.m_60734_() instanceof Device device && device.brazier ? 16 : 8;
        Vec3 centre = pos.m_252807_();
        // The box is the block's own cube widened by radius on every side, so for the campfire it
        // is 17 blocks across, and its corners reach further than radius.
        for (LivingEntity mob : level.m_45976_(LivingEntity.class, new AABB(pos).m_82400_(radius))) {
            // Sets the mob's motion to the unit vector from centre to the mob, scaled to 0.5; for
            // example, a mob 3 blocks due east gets (0.5, 0, 0). Entities that are not Enemy, such
            // as players, are left alone.
            if (mob instanceof Enemy) mob.m_20256_(centre.m_82505_(mob.m_20182_()).m_82541_().m_82490_(.5));
        }
    }

    public static final class Device extends BaseEntityBlock {
        public final boolean brazier;

        public Device(boolean brazier) {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(2).m_60955_().m_60953_(state -> 15));
            this.brazier = brazier;
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new WardingFire(pos, state);
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.MODEL;
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // No ticker is returned on the client, so warding runs only on the server; m_152132_
            // is given the WARDING_FIRE type to check type against.
            return level.f_46443_ ? null : m_152132_(type, Content.WARDING_FIRE.get(), WardingFire::tick);
        }
    }
}
