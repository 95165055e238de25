/*
 * Block classes for the mod's plants: two that hurt entities touching them, a flower that gives
 * off light and drops petals on random ticks, plain blocks for petals and flaxium, and a stem crop
 * built on PlantBlock. Flaxium, Briar and Aurelia start from the shared properties in plant(),
 * while the cactus and the petal block set their own strength.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The mod's special plants. */
public final class SpecialPlants {
    /**
     * Shared base properties; Flaxium and Briar use them unchanged and Aurelia adds to them.
     */
    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_();
    }

    /** A cactus that pricks whatever touches it. */
    public static final class RainbowCactus extends Block {
        // Slightly narrower than a block, as a cactus is, so touching it means being inside its cell.
        private static final VoxelShape SHAPE = Block.m_49796_(1, 0, 1, 15, 15, 15);

        public RainbowCactus() {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(.4f));
        }

        /**
         * Returned as the collision shape, so entities bump against a box 14 by 15 by 14
         * sixteenths instead of a full cube.
         */
        @Override
        public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return SHAPE;
        }

        @Override
        public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
            // Hurts any entity by 1 point each time it is reported inside the block, including
            // items and other non-living ones.
            entity.m_6469_(level.m_269111_().m_269325_(), 1);
        }
    }

    /** A flower that now and then sheds a petal. */
    public static final class Aurelia extends Block {
        public Aurelia() {
            // The state -> 8 function makes every state of this flower give off light level 8.
            super(plant().m_60977_().m_60953_(state -> 8));
        }

        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // A one-in-four chance on each random tick; one aurelia_petal item drops at the
            // flower's own position.
            if (random.m_188503_(4) == 0) Block.m_49840_(level, pos, new ItemStack(Content.item("aurelia_petal")));
        }
    }

    /** A block of aurelia petals. */
    public static final class Petal extends Block {
        public Petal() {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(.5f));
        }
    }

    public static final class Flaxium extends Block {
        public Flaxium() {
            super(plant());
        }
    }

    /** A thorny bush that pricks living things walking through it. */
    public static final class Briar extends Block {
        public Briar() {
            super(plant());
        }

        @Override
        public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
            // Unlike RainbowCactus, only living entities are hurt; dropped items and other
            // entities pass unharmed.
            if (entity instanceof LivingEntity) entity.m_6469_(level.m_269111_().m_269325_(), 1);
        }
    }

    /** The stem grown from redlon seeds: a farmland crop of eight stages whose fruit is redstone. */
    public static final class Redlon extends PlantBlock {
        public Redlon() {
            super(new Definition("redlon_stem", 8, 8, "farmland", "redlon_seeds", "minecraft:redstone"));
        }
    }

    private SpecialPlants() {}
}
