/*
 * A crop block whose state carries one AGE value from 0 to 7 and whose Definition sets its stage
 * count, growth chance, soil, seed and product. Random ticks raise AGE until the plant is grown,
 * and the soil rule decides placement and breaks the plant when the block below changes. Drops
 * come from one helper, used both by hand harvest and by removal.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/** A crop that grows in stages on its soil; once grown it gives its seed and its product. */
public class PlantBlock extends Block {
    // One age property serves every plant; a plant with fewer stages is grown before age 7.
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 7);

    /**
     * stages is the number of growth stages (4 or 8, as vanilla crops and nether wart have); a random tick grows one
     * stage with a chance of 1 in chance. The plants without a product carry that number too, and the dearer
     * products (gold, lapis, void seeds) have the larger ones, so it is a rarity, not an amount.
     */
    public record Definition(String id, int stages, int chance, String soil, String seed, String product) {}

    public final Definition definition;

    public PlantBlock(Definition definition) {
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_());
        this.definition = definition;
        // The default state starts at AGE 0, the first stage.
        m_49959_(m_49966_().m_61124_(AGE, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }

    public boolean grown(BlockState state) {
        // Grown means the last stage of the plant's own count: stages 4 is grown at AGE 3, and
        // stages 8 at AGE 7, the property's maximum.
        return state.m_61143_(AGE) >= definition.stages() - 1;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Reports true only while the plant is still growing.
        return !grown(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Each pass raises AGE by at most one stage. With chance 5, about one draw in five
        // succeeds, so a 4-stage plant needs three successes to be grown.
        if (!grown(state) && random.m_188503_(definition.chance()) == 0) level.m_7731_(pos, state.m_61124_(AGE, state.m_61143_(AGE) + 1), 2);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The soil checked is the block under the plant, the same neighbour m_7417_ looks at when
        // its direction is DOWN.
        return soil(level, pos.m_7495_());
    }

    private boolean soil(BlockGetter level, BlockPos pos) {
        BlockState soil = level.m_8055_(pos);
        // An unknown soil string falls to the default, which accepts any block whose top face
        // passes m_60783_; crystal soil accepts any block listed in Content.CRYSTALS.
        return switch (definition.soil()) {
            case "farmland" -> soil.m_60713_(Blocks.f_50093_);
            case "grass" -> soil.m_60713_(Blocks.f_50440_) || soil.m_60713_(Blocks.f_50493_);
            case "crystal" -> Content.CRYSTALS.stream().anyMatch(id -> soil.m_60713_(Content.block(id)));
            default -> soil.m_60783_(level, pos, Direction.UP);
        };
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState next, LevelAccessor level, BlockPos pos, BlockPos neighbour) {
        // The plant breaks once its soil is gone.
        return direction == Direction.DOWN && !soil(level, neighbour) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!grown(state)) return InteractionResult.PASS;
        // Harvesting by hand gives the drops and replants at the first stage.
        if (!level.f_46443_) {
            drop(level, pos, state);
            // drop was already handed the old state, so the product still counts. Resetting AGE
            // keeps the same block, so the check in m_6810_ skips a second drop.
            level.m_7731_(pos, state.m_61124_(AGE, 0), 2);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moved) {
        // Drops only when the block is replaced by something else, not when AGE changes within
        // this block.
        if (!level.f_46443_ && !next.m_60713_(this)) drop(level, pos, state);
        super.m_6810_(state, level, pos, next, moved);
    }

    // The seed always comes back; the product only from a grown plant, and an empty id means none.
    private void drop(Level level, BlockPos pos, BlockState state) {
        Block.m_49840_(level, pos, new ItemStack(Content.item(definition.seed())));
        if (grown(state) && !definition.product().isEmpty()) Block.m_49840_(level, pos, new ItemStack(Content.item(definition.product())));
    }
}
