/*
 * Raises one enchantment on a single held item by one level and records that enchantment's
 * registry id in a string list on the item, so each enchantment can be raised only once. Work
 * begins through start(), from a wand use or a rising redstone edge. The server tick then advances
 * it once per second: it drains magic essentia 32 times, and after the 15th drain it pays 825
 * experience from nearby experience stores or a player's levels before draining resumes. The slot
 * can be reached through the container methods, a sided item handler and a menu. The nested Device
 * block creates, ticks and powers this entity and drops its item when the block is replaced.
 */
package normelor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import normelor.api.ExperienceSources;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectSourceHelper;
import thaumcraft.api.wands.IWandable;

public final class Overchanter extends BlockEntity implements WorldlyContainer, MenuProvider, IWandable {

    /**
     * Item tag key for the list of enchantment ids already raised; nextEnchantment skips those ids
     * and tick appends to the list.
     */
    public static final String HISTORY = "tbOverchants";

    /**
     * The machine's only slot; setItem trims whatever is placed here to a count of one.
     */
    private ItemStack item = ItemStack.f_41583_;
    /**
     * Snapshot taken by start(); tick cancels the work as soon as the slot no longer matches it,
     * so swapping the item mid-run cannot upgrade a different stack.
     */
    private ItemStack working = ItemStack.f_41583_;
    /**
     * Number of successful essentia drains so far, counting up to 32.
     */
    private int seconds;
    private int clock;
    /**
     * Experience still owed for this run; it is reset to 825 on every start and reset and clamped
     * to 0..825 on load.
     */
    private int xp = 825;
    private boolean active;
    /**
     * Every face reports slot 0, so wrapping the UP face gives automation on any side the same
     * view; reviveCaps rebuilds this after invalidateCaps.
     */
    private LazyOptional<IItemHandlerModifiable> handler = LazyOptional.of(() -> new SidedInvWrapper(this, Direction.UP));

    public Overchanter(BlockPos pos, BlockState state) {
        super(Content.OVERCHANTER.get(), pos, state);
    }

    /** First enchantment on the stack that has not been overchanted yet, or null if none is left. */
    public static Enchantment nextEnchantment(ItemStack stack) {
        // Empty or unenchanted stacks have no candidate.
        if (stack.m_41619_() || !stack.m_41793_()) {
            return null;
        }
        CompoundTag tag = stack.m_41783_();
        // A history entry of the wrong tag type blocks the item entirely rather than being
        // overwritten later.
        if (tag != null && tag.m_128441_(HISTORY) && !tag.m_128425_(HISTORY, 9)) {
            return null;
        }

        Set<String> done = new HashSet<>();
        if (tag != null) {
            for (Tag entry : tag.m_128437_(HISTORY, 8)) {
                done.add(entry.m_7916_());
            }
        }
        // Levels are limited to 1..254 so the later +1 stays below 255, and the first match in the
        // map's iteration order wins. For example, with Sharpness 5 and Unbreaking 3 and a history
        // of ["minecraft:sharpness"], Unbreaking is returned.
        return EnchantmentHelper.m_44831_(stack).entrySet().stream()
                .filter(e -> e.getValue() > 0 && e.getValue() < 255
                        && !done.contains(ForgeRegistries.ENCHANTMENTS.getKey(e.getKey()).toString()))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    public boolean start() {
        // Refuses on the client, while a run is already going, or when the item has nothing left
        // to raise, so callers can use the boolean to report success.
        if (f_58857_ == null || f_58857_.f_46443_ || active || nextEnchantment(item) == null) {
            return false;
        }
        active = true;
        clock = 0;
        seconds = 0;
        xp = 825;
        working = item.m_41777_();
        changed();
        WorkEffects.sound(f_58857_, f_58858_, "craftstart", 1F, 1F);
        return true;
    }

    /**
     * Does not mark the entity changed; callers that need a save or client update call changed()
     * themselves.
     */
    private void reset() {
        active = false;
        clock = 0;
        seconds = 0;
        xp = 825;
        working = ItemStack.f_41583_;
    }

    public boolean active() {
        return active;
    }

    public int seconds() {
        return seconds;
    }

    public int experienceRemaining() {
        return xp;
    }

    /**
     * Each run step first checks the item, then gates on the one-second clock, then pays
     * experience if it is due, then drains essentia, and finally applies the result. Because clock
     * is post-incremented from 0, the first step runs on the first tick after start and later
     * steps run every 20 ticks.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, Overchanter tile) {
        if (!tile.active) {
            return;
        }
        // This catches the item being removed, replaced or already finished, for example by the
        // menu or another machine, and drops the run.
        if (!ItemStack.m_41728_(tile.item, tile.working) || nextEnchantment(tile.item) == null) {
            tile.reset();
            tile.changed();
            return;
        }
        // work advances once per second
        if (tile.clock++ % 20 != 0) {
            return;
        }

        // after 15 seconds the remaining experience must be paid before essentia draining continues
        if (tile.seconds >= 15 && tile.xp > 0) {
            // Once 15 drains have happened, every later step tries to collect experience first.
            // While any remains owed, the step ends here, so draining stalls instead of finishing
            // unpaid.
            tile.absorbExperience();
            tile.changed();
            if (tile.xp > 0) {
                return;
            }
        }

        if (tile.seconds < 32) {
            // A failed drain of 8 magic essentia leaves seconds unchanged, so the same step is
            // retried next second. A full run therefore takes 32 × 8 = 256 essentia.
            if (!AspectSourceHelper.drainEssentia(tile, Aspect.MAGIC, null, 8)) {
                return;
            }
            tile.seconds++;
            WorkEffects.sound(level, pos, "infuserstart", 0.5F, 1F);
        }

        if (tile.seconds >= 32 && tile.xp == 0) {
            Enchantment enchantment = nextEnchantment(tile.item);
            if (enchantment != null) {
                // The candidate came from this same map, so its get() is non-null. For example,
                // Unbreaking 3 is written back as 4.
                Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(tile.item);
                enchantments.put(enchantment, enchantments.get(enchantment) + 1);
                EnchantmentHelper.m_44865_(enchantments, tile.item);
                // The list fetched here may be a fresh empty one when the key was absent, so it is
                // stored back under HISTORY after the id is appended.
                ListTag history = tile.item.m_41784_().m_128437_(HISTORY, 8);
                history.add(StringTag.m_129297_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString()));
                tile.item.m_41784_().m_128365_(HISTORY, history);
                WorkEffects.sound(level, pos, "wand", 1F, 1F);
            }
            // Ends the run whether or not a candidate was still found.
            tile.reset();
        }
        tile.changed();
    }

    /** Levels worth the given experience under the old level curve (17 points per level up to 255 points). */
    public static int legacyLevelsForExperience(int xp) {
        // Up to 255 points, each level is worth 17 points; 100 points gives 5.88, rounded to 6.
        // Above that, the quadratic is inverted: 825 points gives 24 × 825 − 5159 = 14641, whose
        // root is 121, and (59 + 121) / 6 = 30 levels.
        return (int) Math.round(xp > 255 ? (59.0D + Math.sqrt((24.0D * xp) - 5159.0D)) / 6.0D : xp / 17.0D);
    }

    private void absorbExperience() {
        // search outward shell by shell for blocks storing experience
        for (int radius = 0; radius <= 8 && xp > 0; radius++) {
            // Shells are cubes of growing radius, starting with radius 0 at the block itself. Only
            // positions whose largest coordinate offset equals the radius are new to this shell,
            // so each of the 17³ positions is visited once, and the search stops as soon as the
            // debt is paid.
            for (BlockPos offset : BlockPos.m_121976_(-radius, -radius, -radius, radius, radius, radius)) {
                if (Math.max(Math.abs(offset.m_123341_()), Math.max(Math.abs(offset.m_123342_()), Math.abs(offset.m_123343_()))) != radius) {
                    continue;
                }
                BlockPos target = f_58858_.m_121955_(offset);
                if (f_58857_.m_46805_(target)) {
                    // Only loaded positions are queried. The amount reported as extracted, capped
                    // by the request at the current debt, is subtracted.
                    int drained = ExperienceSources.extract(f_58857_.m_7702_(target), xp);
                    xp -= drained;
                    if (drained > 0) {
                        WorkEffects.lightning(f_58857_, target.m_252807_(), f_58858_.m_252807_(), 0xFFFFFF);
                    }
                }
                if (xp == 0) {
                    break;
                }
            }
        }
        if (xp <= 0) {
            return;
        }
        // otherwise take the rest as levels from a nearby player
        int levels = legacyLevelsForExperience(xp);
        // The player fallback converts the whole remaining debt into levels, so one qualifying
        // player settles it at once. Players are searched in a box 6 blocks out horizontally and 3
        // vertically. Spectators and players with too few levels are skipped. If no player
        // qualifies, the debt stays and the next step tries again.
        for (Player player : f_58857_.m_45976_(Player.class, new AABB(f_58858_).m_82377_(6.0D, 3.0D, 6.0D))) {
            if (!player.m_5833_() && player.f_36078_ >= levels) {
                player.m_6469_(f_58857_.m_269111_().m_269425_(), 8F);
                player.m_6749_(-levels);
                xp = 0;
                WorkEffects.lightning(f_58857_, player.m_146892_(), f_58858_.m_252807_(), 0xFFFFFF);
                WorkEffects.sound(f_58857_, player.m_20183_(), "zap", 1F, 1F);
                return;
            }
        }
    }

    @Override
    public InteractionResult onWandUseFirst(ItemStack wand, UseOnContext context) {
        // The client only reports success; the run itself starts on the server, and PASS there
        // means start() refused.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        return start() ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    /**
     * Marks the entity for saving and, on the server, sends a block update so clients receive the
     * new state through the update packet.
     */
    private void changed() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.f_152402_);
        }
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public int m_6893_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return item.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot == 0 ? item : ItemStack.f_41583_;
    }

    /**
     * The slot holds at most one item, so any positive count removes all of it, and any removal
     * cancels a running job.
     */
    @Override
    public ItemStack m_7407_(int slot, int count) {
        if (slot == 0 && count > 0) {
            ItemStack out = item.m_41620_(count);
            reset();
            changed();
            return out;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Unlike the other slot mutators, this one clears the slot and the run without calling
     * changed().
     */
    @Override
    public ItemStack m_8016_(int slot) {
        if (slot != 0) {
            return ItemStack.f_41583_;
        }
        ItemStack out = item;
        item = ItemStack.f_41583_;
        reset();
        return out;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot != 0) {
            return;
        }
        // The passed stack itself is stored and has its count set to one. Any placement, even of
        // the same item, restarts from idle.
        item = stack;
        if (!item.m_41619_()) {
            item.m_41764_(1);
        }
        reset();
        changed();
    }

    @Override
    public void m_6211_() {
        item = ItemStack.f_41583_;
        reset();
        changed();
    }

    @Override
    public boolean m_6542_(Player player) {
        // The player must stay within 8 blocks (squared distance 64) of the block centre, and this
        // entity must still be the one at that position.
        return f_58857_ != null && !m_58901_() && f_58857_.m_7702_(f_58858_) == this
                && player.m_20238_(f_58858_.m_252807_()) <= 64D;
    }

    @Override
    public int[] m_7071_(Direction face) {
        return new int[]{0};
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Both the container and the menu slot accept only items that still have an enchantment to
        // raise.
        return slot == 0 && nextEnchantment(stack) != null;
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, Direction face) {
        // Automation may insert only while the machine is idle.
        return !active && m_7013_(slot, stack);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction face) {
        // Automation may take out only items with nothing left to raise, so an idle machine keeps
        // upgradeable items and releases finished ones.
        return !active && nextEnchantment(stack) == null;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.thaumicbases.overchanter");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new Menu(id, inventory, this);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction face) {
        // Removed entities fall back to the parent lookup instead of handing out the slot handler.
        return !m_58901_() && capability == ForgeCapabilities.ITEM_HANDLER ? handler.cast() : super.getCapability(capability, face);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        handler.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // invalidateCaps made the old handler unusable, so a new one is built.
        handler = LazyOptional.of(() -> new SidedInvWrapper(this, Direction.UP));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        tag.m_128365_("Working", working.m_41739_(new CompoundTag()));
        tag.m_128405_("Seconds", seconds);
        // Only the phase within the current second is kept, and load clamps it back into 0..19.
        tag.m_128405_("Clock", clock % 20);
        tag.m_128405_("XP", xp);
        tag.m_128379_("Active", active);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
        working = ItemStack.m_41712_(tag.m_128469_("Working"));
        // Loaded values are clamped so corrupt data cannot start seconds below zero or demand more
        // than 825 experience.
        seconds = Math.max(0, tag.m_128451_("Seconds"));
        clock = Math.floorMod(tag.m_128451_("Clock"), 20);
        xp = Math.max(0, Math.min(825, tag.m_128451_("XP")));
        active = tag.m_128471_("Active");
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive the same fields that are saved, so the item and progress show up on the
        // client.
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }

    public static final class Menu extends AbstractContainerMenu {
        private final Container container;

        /**
         * Client-side constructor; a one-slot local container stands in until the server's
         * contents are synced.
         */
        public Menu(int id, Inventory inventory) {
            this(id, inventory, new SimpleContainer(1));
        }

        public Menu(int id, Inventory inventory, Container container) {
            super(Content.OVERCHANTER_MENU.get(), id);
            this.container = container;
            // Index 0 is the machine slot, 1–27 are the main inventory rows and 28–36 are the
            // hotbar. The x and y values are screen pixel positions.
            m_38897_(new Slot(container, 0, 80, 20) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return nextEnchantment(stack) != null;
                }
            });
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    m_38897_(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
                }
            }
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
            }
        }

        @Override
        public boolean m_6875_(Player player) {
            return container.m_6542_(player);
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
            if (index < 0 || index >= f_38839_.size()) {
                return ItemStack.f_41583_;
            }
            Slot slot = f_38839_.get(index);
            ItemStack stack = slot.m_7993_();
            ItemStack copy = stack.m_41777_();
            // Index 0 moves to all player slots, last first; any other index tries only slot 0,
            // whose filter rejects items with nothing to raise. Returning empty when nothing moved
            // ends the shift-click loop.
            if (stack.m_41619_() || !(index == 0 ? m_38903_(stack, 1, f_38839_.size(), true) : m_38903_(stack, 0, 1, false))) {
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            slot.m_142406_(player, stack);
            return copy;
        }
    }

    public static final class Device extends BaseEntityBlock {

        public Device() {
            // Hardness 5 and resistance 10; the default state is unpowered.
            super(BlockBehaviour.Properties.m_284310_().m_60913_(5F, 10F).m_60955_());
            m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61448_, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61448_);
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.MODEL;
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // Outline is a full block footprint, 12 pixels tall.
            return Block.m_49796_(0D, 0D, 0D, 16D, 12D, 16D);
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Overchanter(pos, state);
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // Ticks only on the server, which is where start() and all work happen.
            return level.f_46443_ ? null : m_152132_(type, Content.OVERCHANTER.get(), Overchanter::tick);
        }

        @Override
        public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos other, boolean moving) {
            if (level.f_46443_) {
                return;
            }
            // A signal at the block or at the block below counts as powered, and nothing happens
            // unless that differs from the stored state.
            boolean powered = level.m_276867_(pos) || level.m_276867_(pos.m_7495_());
            if (powered == state.m_61143_(BlockStateProperties.f_61448_)) {
                return;
            }
            // a rising redstone signal starts the work
            if (powered && level.m_7702_(pos) instanceof Overchanter tile) {
                // Starts only on an unpowered-to-powered change; a held signal does not restart a
                // finished run.
                tile.start();
            }
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, powered), 2);
        }

        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            // Sneaking passes so held items can be used on the block instead of opening the menu.
            if (player.m_6144_()) {
                return InteractionResult.PASS;
            }
            if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof Overchanter tile) {
                NetworkHooks.openScreen(server, tile);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        @Override
        public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moving) {
            // Items drop only when the block itself is replaced, not when only its powered state
            // changes.
            if (!state.m_60713_(replacement.m_60734_()) && level.m_7702_(pos) instanceof Overchanter tile) {
                Containers.m_19002_(level, pos, tile);
            }
            super.m_6810_(state, level, pos, replacement, moving);
        }
    }
}
