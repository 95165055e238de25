/*
 * Two anvil blocks, told apart by isVoid, whose right click opens vanilla's anvil menu under the
 * matching Content menu type. The block builds a Menu with a ContainerLevelAccess for its own
 * level and position, the Menu keeps isVoid to answer m_6772_, and m_8039_ ties the menu's
 * validity to MagicalAnvil blocks. itemDamage supplies the item's clamped damage for its model.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/** The thaumic and void anvils: a right click opens an anvil menu of the anvil's own menu type. */
public final class MagicalAnvil extends Block {
    public final boolean isVoid;

    public MagicalAnvil(boolean isVoid) {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(5F, 1200F).m_60955_());
        this.isVoid = isVoid;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only a ServerPlayer gets a screen opened here; on the client the method just returns,
        // leaving the screen to the server's NetworkHooks.openScreen call.
        if (player instanceof ServerPlayer server)
            NetworkHooks.openScreen(server, new SimpleMenuProvider((id, inventory, user) -> new Menu(id, inventory, isVoid, ContainerLevelAccess.m_39289_(level, pos)), Component.m_237115_("container.repair")));
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // The damage value stored on the anvil item, 0 (intact) to 2 (damaged), as the model property
    // reads it.
    public static float itemDamage(ItemStack stack) { return Math.max(0, Math.min(2, stack.m_41773_())); }

    /** Vanilla's anvil menu under the thaumic or void anvil's menu type. */
    public static final class Menu extends AnvilMenu {
        public final boolean isVoid;

        /**
         * With no level and position given, the menu gets ContainerLevelAccess.f_39287_ instead of
         * an access for a real anvil.
         */
        public Menu(int id, Inventory inventory, boolean isVoid) { this(id, inventory, isVoid, ContainerLevelAccess.f_39287_); }

        public Menu(int id, Inventory inventory, boolean isVoid, ContainerLevelAccess access) {
            super(id, inventory, access);
            this.isVoid = isVoid;
        }

        // Valid beside its own anvils, not vanilla's.
        @Override
        protected boolean m_8039_(BlockState state) { return state.m_60734_() instanceof MagicalAnvil; }

        @Override
        public MenuType<?> m_6772_() { return isVoid ? Content.VOID_ANVIL_MENU.get() : Content.THAUMIC_ANVIL_MENU.get(); }
    }

    public static final class Item extends BlockItem {
        public Item(Block block) { super(block, new Properties()); }
    }
}
