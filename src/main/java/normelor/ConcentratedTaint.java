package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import tc4revival.content.TCArcane;

/** Concentrated taint: used on a block, one spills as flux goo against the clicked face. */
public final class ConcentratedTaint extends Item {
    public ConcentratedTaint() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).m_60795_()) return InteractionResult.PASS;
        if (!level.f_46443_) {
            level.m_7731_(pos, TCArcane.FLUX_GOO.get().m_49966_(), 3);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
