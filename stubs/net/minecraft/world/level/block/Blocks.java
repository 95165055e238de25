// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", liquid(Fluids.f_76191_, 0));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6)));
    /**
     * Has no random ticks here, unlike Minecraft's grass block, which spreads through them.
     */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_49994_ = register("gravel", new GravelBlock(Properties.m_284310_().m_60978_(0.6F)));
    /**
     * A plain block with no random ticks here, unlike Minecraft's farmland, which dries or
     * hydrates through them.
     */
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_49999_ = register("oak_log", new Block(Properties.m_284310_().m_60978_(2)));
    public static final Block f_49990_ = register("water", liquid(Fluids.f_76193_, 100));
    public static final Block f_49991_ = register("lava", liquid(Fluids.f_76195_, 100));
    public static final Block f_50723_ = register("crying_obsidian", new Block(Properties.m_284310_().m_60913_(50, 1200).m_60953_(s -> 10)));
    public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_().m_60913_(5, 6)) {
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    });

    private static Block liquid(Fluid fluid, float strength) {
        return new Block(Properties.m_284310_().m_60910_().m_60978_(strength)) {
            public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83040_(); }
        };
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        if (!id.matches("water|lava")) ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
