/*
 * A block that sets every entity inside it on fire and damages it, plus a bucket item that places
 * it. pour is shared with ConcentratedTaint: it places a given state into the air beside the
 * clicked face, and each caller spends its item only when pour returns true.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A burning liquid: whatever is inside it catches fire and is hurt as by lava. */
public final class PyrofluidBlock extends Block {
    public PyrofluidBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60953_(state -> 15));
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Runs for each entity inside: m_20254_(8) is called, then 4 damage is dealt from the
        // source that m_269233_ gives.
        entity.m_20254_(8);
        entity.m_6469_(level.m_269111_().m_269233_(), 4);
    }

    // Sets the state in the air against the clicked face; false when that spot is taken.
    static boolean pour(UseOnContext context, BlockState state) {
        Level level = context.m_43725_();
        // The target is the clicked block moved one step along the clicked face, so clicking a
        // block's top aims at the spot above it.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).m_60795_()) return false;
        // The client returns true without placing, so both sides agree on the result while only
        // the server changes the world.
        if (!level.f_46443_) level.m_7731_(pos, state, Block.f_152402_);
        return true;
    }

    /** Pours the pyrofluid into the air against the clicked face and leaves an empty bucket. */
    public static final class Bucket extends Item {
        public Bucket() {
            super(new Item.Properties().m_41487_(1));
        }

        @Override
        public InteractionResult m_6225_(UseOnContext context) {
            if (!pour(context, Content.block("pyrofluid").m_49966_())) return InteractionResult.PASS;
            // Only the server, with a known player, swaps the held item; a use without a player
            // still places the block.
            if (!context.m_43725_().f_46443_ && context.m_43723_() != null) context.m_43723_().m_21008_(context.m_43724_(), new ItemStack(Items.f_42446_));
            return InteractionResult.m_19078_(context.m_43725_().f_46443_);
        }
    }
}
