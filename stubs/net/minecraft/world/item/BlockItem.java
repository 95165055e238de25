// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.put(block, this); }

    public InteractionResult m_6225_(UseOnContext use) {
        var context = new BlockPlaceContext(use);
        var level = context.m_43725_();
        var pos = context.m_8083_();
        var state = context.m_7059_() ? block.m_5573_(context) : null;
        // Minecraft also checks entity collisions, plays the place sound and loads block entity
        // data from the stack; none of that happens here.
        if (state == null || !block.m_7898_(state, level, pos) || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        if (!level.f_46443_) {
            block.m_6402_(level, pos, level.m_8055_(pos), context.m_43723_(), context.m_43722_());
            MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, level.m_8055_(pos), context.m_43723_()));
        }
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
