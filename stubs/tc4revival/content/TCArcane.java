// Stand-in for the magic mod's TCArcane.
package tc4revival.content;

import java.util.function.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public final class TCArcane {
    public static final Supplier<Block> ALEMBIC = block("alembic", new TileBlock(AlembicBlockEntity::new, props(1.0F)));
    public static final Supplier<Block> BELLOWS = block("bellows", new Block(props(1.0F)));
    public static final Supplier<Block> AURA_NODE = block("aura_node", new TileBlock(AuraNodeBlockEntity::new, props(0).m_60910_()));
    public static final Supplier<Block> ESSENTIA_JAR = block("essentia_jar", new Block(props(0.3F)));
    public static final Supplier<Block> FLUX_GAS = block("flux_gas", new Block(props(0).m_60910_()));
    public static final Supplier<Block> FLUX_GOO = block("flux_goo", new Block(props(0).m_60910_()));
    public static final Supplier<BlockEntityType<AlembicBlockEntity>> ALEMBIC_TILE = reg(ForgeRegistries.BLOCK_ENTITY_TYPES, "alembic",
            BlockEntityType.Builder.m_155273_(AlembicBlockEntity::new, ALEMBIC.get()).m_58966_(null));
    public static final Supplier<BlockEntityType<AuraNodeBlockEntity>> AURA_NODE_TILE = reg(ForgeRegistries.BLOCK_ENTITY_TYPES, "aura_node",
            BlockEntityType.Builder.m_155273_(AuraNodeBlockEntity::new, AURA_NODE.get()).m_58966_(null));
    public static final Supplier<MenuType<AlchemyFurnaceMenu>> ALCHEMY_FURNACE_MENU = reg(ForgeRegistries.MENU_TYPES, "alchemy_furnace",
            new MenuType<>(AlchemyFurnaceMenu::new, FeatureFlags.f_244332_));

    private static BlockBehaviour.Properties props(float strength) { return BlockBehaviour.Properties.m_284310_().m_60978_(strength); }
    private static Supplier<Block> block(String name, Block block) { return reg(ForgeRegistries.BLOCKS, name, block); }

    public static <V, T extends V> Supplier<T> reg(IForgeRegistry<V> registry, String name, T value) {
        registry.register(new ResourceLocation("thaumcraft", name), value);
        return () -> value;
    }

    private static final class TileBlock extends Block implements EntityBlock {
        private final BiFunction<BlockPos, BlockState, BlockEntity> factory;

        TileBlock(BiFunction<BlockPos, BlockState, BlockEntity> factory, BlockBehaviour.Properties properties) {
            super(properties);
            this.factory = factory;
        }

        @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
    }
}
