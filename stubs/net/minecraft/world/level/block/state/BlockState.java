// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
    public Block m_60734_() { return f_61112_; }
    public boolean m_60713_(Block block) { return f_61112_ == block; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(f_61112_); }
    public boolean m_60795_() { return f_61112_ == Blocks.f_50016_; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.properties.destroyTime; }
    public FluidState m_60819_() { return f_61112_.m_5888_(this); }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return f_61112_.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    public int getExpDrop(LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) { return f_61112_.getExpDrop(this, level, random, pos, fortune, silkTouch); }

    /**
     * Only the bounding box of the collision shape is tested here, so a hollow box reaching the
     * face counts as sturdy; Minecraft tests the full face of the support shape.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        VoxelShape shape = f_61112_.m_5939_(this, level, pos, CollisionContext.m_82749_());
        if (shape.m_83281_()) return false;
        AABB b = shape.m_83215_();
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_}, n = {face.m_122429_(), face.m_122430_(), face.m_122431_()};
        for (int a = 0; a < 3; a++) if (n[a] >= 0 && hi[a] < 1 || n[a] <= 0 && lo[a] > 0) return false;
        return true;
    }
}
