// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;

    /**
     * The state argument is dropped; Forge keeps it for getState.
     */
    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    public static class NeighborNotifyEvent extends BlockEvent {
        public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state) { super(level, pos, state); }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(LevelAccessor level, BlockPos pos, BlockState placed, Entity entity) { super(level, pos, placed); }
    }

    public static class BreakEvent extends BlockEvent {
        private int exp;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); }

        /**
         * Always 0 here; Forge's BreakEvent computes it from the block's XP drop.
         */
        public int getExpToDrop() { return exp; }
    }
}
