// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    public BlockBehaviour(Properties properties) { this.properties = properties; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {}
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {}
    public BlockState m_7417_(BlockState state, Direction direction, BlockState other, LevelAccessor level, BlockPos pos, BlockPos otherPos) { return state; }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public boolean m_6724_(BlockState state) { return properties.randomTicks; }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_(); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public boolean m_7278_(BlockState state) { return false; }
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    public static class Properties {
        float destroyTime;
        boolean hasCollision = true, randomTicks;
        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = block.properties, c = new Properties();
            c.destroyTime = p.destroyTime; c.hasCollision = p.hasCollision; c.randomTicks = p.randomTicks;
            return c;
        }

        /**
         * Resistance is discarded here, unlike Minecraft, which stores it as explosion resistance.
         */
        public Properties m_60913_(float destroyTime, float resistance) { this.destroyTime = destroyTime; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60966_() { return m_60978_(0); }
        /**
         * The sound is ignored here, unlike Minecraft, which stores it.
         */
        public Properties m_60918_(SoundType sound) { return this; }
        /**
         * The light function is discarded here, unlike Minecraft, which stores it for the light
         * level of each state.
         */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        /**
         * Does nothing here, unlike Minecraft, where it turns off occlusion.
         */
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
    }
}
