/*
 * The block holding a NodeManipulator block entity: it ticks that entity on the server, and a
 * right click with one of this mod's node focus items sets the entity's mode to the part of the
 * item's id after node_focus_. Clicks with anything else pass through.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/** The node manipulator's block: a node focus used on it sets its mode. */
public final class NodeManipulatorBlock extends BaseEntityBlock {
    public NodeManipulatorBlock() { super(BlockBehaviour.Properties.m_284310_().m_60913_(2F, 10F).m_60955_()); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new NodeManipulator(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // As with the linker, only a server level gets a ticker, and only for
        // Content.MANIPULATOR's type.
        return level.f_46443_ ? null : m_152132_(type, Content.MANIPULATOR.get(), NodeManipulator::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only this mod's node_focus_<mode> items set a mode; the focus stays in the hand.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(player.m_21120_(hand).m_41720_());
        // A held item with no registry key, or from another namespace, gives an empty path.
        String path = id != null && id.m_135827_().equals(ThaumicBases.ID) ? id.m_135815_() : "";
        // Example: path node_focus_xyz yields mode xyz, while a path without the prefix yields an
        // empty mode.
        String mode = path.startsWith("node_focus_") ? path.substring("node_focus_".length()) : "";
        if (!Content.NODE_MODES.contains(mode)) return InteractionResult.PASS;
        // The mode is set on the server only, and only if the block entity at pos is a
        // NodeManipulator.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof NodeManipulator manipulator) manipulator.setMode(mode);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
