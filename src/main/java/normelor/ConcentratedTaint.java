/*
 * An item that places flux goo into the free spot beside the clicked face through
 * PyrofluidBlock.pour and is used up one at a time.
 */
package normelor;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

import tc4revival.content.TCArcane;

/** Concentrated taint: used on a block, one spills as flux goo against the clicked face. */
public final class ConcentratedTaint extends Item {
    public ConcentratedTaint() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // When pour finds the spot taken it returns false, so PASS is returned and no item is
        // spent.
        if (!PyrofluidBlock.pour(context, TCArcane.FLUX_GOO.get().m_49966_())) return InteractionResult.PASS;
        if (!context.m_43725_().f_46443_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
