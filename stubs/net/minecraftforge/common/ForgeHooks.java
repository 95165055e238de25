// Stand-in for Forge's ForgeHooks.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.*;
import net.minecraftforge.event.level.BlockEvent;

public class ForgeHooks {
    public static int onBlockBreakEvent(Level level, GameType gameType, ServerPlayer player, BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player);
        event.setCanceled(gameType == GameType.SPECTATOR);
        // Unlike Forge, sends no block update on cancel.
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getExpToDrop();
    }
}
