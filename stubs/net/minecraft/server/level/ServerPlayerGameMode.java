// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event.Result;

public class ServerPlayerGameMode {
    public GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {}
    public GameType m_9290_() { return gameType; }

    /**
     * Lacks Minecraft's spectator branch, which opens the block's menu instead.
     */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        var event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        var context = new UseOnContext(player, hand, hit);
        if (event.getUseItem() != Result.DENY) {
            var result = stack.m_41720_().onItemUseFirst(stack, context);
            if (result != InteractionResult.PASS) return result;
        }
        if (event.getUseBlock() == Result.ALLOW || event.getUseBlock() != Result.DENY && !(player.m_6144_() && !(player.m_21205_().m_41619_() && player.m_21206_().m_41619_()))) {
            var result = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        // In creative mode Minecraft restores the stack count after use; this does not.
        return stack.m_41619_() || event.getUseItem() == Result.DENY ? InteractionResult.PASS : stack.m_41661_(context);
    }
}
