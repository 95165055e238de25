/*
 * Runs a two-slot furnace block entity that burns fuel from slot 1 to turn items in slot 0 into
 * stored essentia, capped at 50 in total, and feeds that essentia one unit at a time into alembics
 * stacked above it. The nested Device block creates the entity, registers a server-only ticker,
 * opens the menu and drops the inventory when the block is replaced. On each server tick, tick
 * burns down fuel, advances the distribution counter and may call distribute. It then advances
 * cooking and copies the lit and has-contents flags into the block state. The essentia amounts,
 * burn and cook counters are shared by tick, the EssentiaSmelter methods, the menu data view and
 * NBT save and load.
 */
package normelor;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.network.NetworkHooks;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectNbt;
import tc4revival.aspect.TCAspects;
import tc4revival.content.AlchemyFurnaceBlockEntity;
import tc4revival.content.AlchemyFurnaceMenu;
import tc4revival.content.AlembicBlockEntity;
import tc4revival.content.BellowsBlockEntity;
import tc4revival.content.TCItems;

import thaumcraft.api.aspects.EssentiaSmelter;

/**
 * Slot 0 holds the item being smelted and slot 1 the fuel; essentia leaves only through
 * extractSmelted or distribute.
 */
public final class AdvancedFurnace extends BlockEntity implements WorldlyContainer, MenuProvider, EssentiaSmelter {
    private NonNullList<ItemStack> inventory = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private AspectAmounts contents = new AspectAmounts();
    private int burn;
    private int totalBurn;
    private int cook;
    /**
     * Ticks needed for one smelt; recomputed on every tick where smelting is possible, so 100
     * holds only until the first such tick.
     */
    private int cookLimit = 100;
    /**
     * Counts toward the next distribution; tick wraps it by the current interval whenever it
     * reaches that interval.
     */
    private int distributionTicks;
    /**
     * True when the fuel now burning was alumentum; it halves the export interval and, with the
     * alumentum option on, is what unlocks the configured speed.
     */
    private boolean alumentum;
    /**
     * Item-handler capabilities, one per face plus one for a null face; invalidateCaps and
     * reviveCaps must keep both kinds in step.
     */
    private final EnumMap<Direction, LazyOptional<IItemHandlerModifiable>> handlers = new EnumMap<>(Direction.class);
    private LazyOptional<IItemHandlerModifiable> unsided = LazyOptional.of(() -> new InvWrapper(this));

    public AdvancedFurnace(BlockPos pos, BlockState state) {
        super(Content.ADVANCED_FURNACE.get(), pos, state);
        initHandlers();
    }

    @Override
    public AspectAmounts smeltedAspects() {
        return contents.copy();
    }

    @Override
    public int exportInterval() {
        // tick distributes at this interval: 20 ticks while burning alumentum, 40 otherwise.
        return alumentum ? 20 : 40;
    }

    @Override
    public int extractSmelted(Aspect aspect, int amount, boolean simulate) {
        // Clamps the request: a null aspect or a negative amount gives 0, and the result never
        // exceeds what is stored, so asking for 10 with 7 stored returns 7. With simulate set, the
        // same number is reported but nothing is removed.
        int taken = aspect == null ? 0 : Math.min(Math.max(0, amount), contents.amount(aspect));
        if (taken > 0 && !simulate) {
            contents.remove(aspect, taken);
            m_6596_();
        }
        return taken;
    }

    @Override
    public int vis() {
        return (int) contents.total();
    }

    /**
     * View synced to the menu: index 0 cook progress, 1 burn left, 2 burn length of the current
     * fuel, 3 stored vis, 4 cook limit. Writes are ignored, so values come only from the furnace
     * fields.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> cook;
                case 1 -> burn;
                case 2 -> totalBurn;
                case 3 -> vis();
                case 4 -> cookLimit;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
        }

        @Override
        public int m_6499_() {
            return 5;
        }
    };

    public static void tick(Level level, BlockPos pos, BlockState state, AdvancedFurnace tile) {
        if (tile.burn > 0) {
            tile.burn--;
        }

        // The configured speed applies while burning alumentum or when the alumentum option is
        // off; otherwise the counter moves one per tick.
        int speed = tile.alumentum || !Configuration.ALUMENTUM.get()
                ? Configuration.FURNACE_SPEED.get()
                : 1;
        int interval = tile.exportInterval();
        // The step is capped at the distance to the next multiple of 20, so a high speed never
        // skips a 20-tick boundary: at 17 with speed 5 the step is 3, landing on 20, and from 20
        // the full 5 is added again.
        tile.distributionTicks += Math.min(speed, Math.max(1, 20 - tile.distributionTicks % 20));
        if (tile.distributionTicks >= interval) {
            // Keeps the remainder instead of zeroing, which matters when the interval drops from
            // 40 to 20 mid-count: 30 becomes 10.
            tile.distributionTicks %= interval;
            tile.distribute();
        }

        AspectAmounts input = AlchemyFurnaceBlockEntity.inputAspects(tile.inventory.get(0));
        long amount = input.total();
        // Smelts only when the whole yield of one item fits under the 50 cap; with 46 stored, an
        // item worth 5 waits.
        boolean canSmelt = amount > 0L && amount <= 50 - tile.vis();
        if (canSmelt) {
            int bellows = BellowsBlockEntity.count(level, pos, List.of(Direction.values()));
            // Each counted bellows cuts an eighth off the base of 10 ticks per essentia: 4
            // essentia with 2 bellows gives 40 × 0.75 = 30 ticks. The floor of 1 keeps the limit
            // positive however many bellows are counted.
            tile.cookLimit = Math.max(1, (int) (amount * 10L * (1.0F - 0.125F * bellows)));
        }

        // New fuel is lit only when something can smelt and the previous burn has run out, so fuel
        // is not spent on an empty or full furnace.
        if (canSmelt && tile.burn <= 0) {
            ItemStack fuel = tile.inventory.get(1);
            int duration = AlchemyFurnaceBlockEntity.fuelTime(fuel);
            if (duration > 0) {
                tile.totalBurn = duration;
                tile.burn = duration;
                tile.alumentum = fuel.m_150930_(TCItems.ALUMENTUM.get());
                // The remainder is read before the shrink and placed in the slot only when the
                // shrink empties it.
                ItemStack remainder = fuel.hasCraftingRemainingItem() ? fuel.getCraftingRemainingItem() : ItemStack.f_41583_;
                fuel.m_41774_(1);
                if (fuel.m_41619_()) {
                    tile.inventory.set(1, remainder);
                }
            }
        }

        // Progress counts only on ticks with both smeltable input and burn; if either is missing,
        // cook resets to 0 and the partial smelt is lost.
        if (canSmelt && tile.burn > 0) {
            if (++tile.cook >= tile.cookLimit) {
                // One item's whole aspect yield is added at once, then one item is taken from slot
                // 0.
                tile.contents.add(input);
                tile.inventory.get(0).m_41774_(1);
                tile.cook = 0;
            }
        } else {
            tile.cook = 0;
        }

        // Block-state properties map to shared state instances, so the reference check below skips
        // the world write when neither flag changed.
        BlockState updated = state
                .m_61124_(Device.LIT, tile.burn > 0)
                .m_61124_(Device.CONTENTS, tile.vis() > 0);
        if (updated != state) {
            level.m_7731_(pos, updated, Block.f_152402_);
        }
        // Marked changed every tick because burn, the counters or the essentia may have moved.
        tile.m_6596_();
    }

    // Pushes stored essentia into the column of alembics stacked directly above.
    private void distribute() {
        if (contents.total() <= 0L) {
            return;
        }

        ArrayList<AlembicBlockEntity> alembics = new ArrayList<>();
        // Collects at most five alembics, stopping at the first position that is unloaded or holds
        // no alembic, so a gap cuts off everything above it.
        for (int i = 1; i <= 5; i++) {
            BlockPos target = f_58858_.m_6630_(i);
            if (!f_58857_.m_46805_(target) || !(f_58857_.m_7702_(target) instanceof AlembicBlockEntity vessel)) {
                break;
            }
            alembics.add(vessel);
        }

        HashSet<Aspect> selected = new HashSet<>();
        // First pass: each alembic that already has an aspect and room gets one unit of that
        // aspect; aspects that moved are remembered so the second pass does not start them in
        // another vessel.
        for (AlembicBlockEntity vessel : alembics) {
            if (vessel.aspect() != null && vessel.amount() < vessel.capacity() && send(vessel, vessel.aspect())) {
                selected.add(vessel.aspect());
            }
        }
        // Second pass: a vessel with no aspect or zero amount takes its filter aspect, or else a
        // random stored aspect not fed in the first pass. The loop stops after the first success,
        // so at most one such vessel starts per distribution.
        for (AlembicBlockEntity vessel : alembics) {
            if (vessel.aspect() != null && vessel.amount() > 0) {
                continue;
            }
            Aspect aspect = vessel.filter();
            if (aspect == null) {
                List<Aspect> choices = contents.aspects().stream()
                        .filter(a -> contents.amount(a) > 0 && !selected.contains(a))
                        .toList();
                if (choices.isEmpty()) {
                    continue;
                }
                aspect = choices.get(f_58857_.f_46441_.m_188503_(choices.size()));
            }
            if (send(vessel, aspect)) {
                break;
            }
        }
    }

    private boolean send(AlembicBlockEntity vessel, Aspect aspect) {
        if (contents.amount(aspect) < 1) {
            return false;
        }
        // A nonzero return from addToContainer is treated as refusal, and the unit stays in the
        // furnace.
        if (vessel.addToContainer(aspect, 1) != 0) {
            return false;
        }
        contents.remove(aspect, 1);
        return true;
    }

    @Override
    public int m_6643_() {
        return 2;
    }

    @Override
    public boolean m_7983_() {
        return inventory.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int index) {
        // Out-of-range indexes give the empty stack instead of throwing.
        return index >= 0 && index < 2 ? inventory.get(index) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack stack = ContainerHelper.m_18969_(inventory, index, count);
        if (!stack.m_41619_()) {
            // Marks the entity changed only when something was actually removed.
            m_6596_();
        }
        return stack;
    }

    @Override
    public ItemStack m_8016_(int index) {
        return ContainerHelper.m_18966_(inventory, index);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        inventory.set(index, stack);
        // The stack is stored first and then trimmed in place, so the slot ends up holding at most
        // one full stack.
        if (stack.m_41613_() > stack.m_41741_()) {
            stack.m_41764_(stack.m_41741_());
        }
        m_6596_();
    }

    @Override
    public void m_6211_() {
        inventory.clear();
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while this entity is still the one at its position and the player is within 8
        // blocks; 64 is that distance squared.
        return !m_58901_() && f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public int[] m_7071_(Direction face) {
        // Every face exposes both slots, fuel first.
        return new int[]{1, 0};
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Slot 0 accepts items that yield any aspects; any other slot accepts items with a
        // positive fuel time.
        return slot == 0
                ? !AlchemyFurnaceBlockEntity.inputAspects(stack).isEmpty()
                : AlchemyFurnaceBlockEntity.fuelTime(stack) > 0;
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, Direction face) {
        return m_7013_(slot, stack);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction face) {
        // Either slot can be emptied from any face, so unused fuel and unsmelted input can both be
        // pulled out.
        return slot == 0 || slot == 1;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.thaumicbases.advanced_alchemical_furnace");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new AlchemyFurnaceMenu(id, inventory, this, data);
    }

    private void initHandlers() {
        for (Direction face : Direction.values()) {
            // Each face gets its own lazily built SidedInvWrapper, which applies the slot and face
            // checks above.
            handlers.put(face, LazyOptional.of(() -> new SidedInvWrapper(this, face)));
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction face) {
        if (!m_58901_() && capability == ForgeCapabilities.ITEM_HANDLER) {
            // A null face means an unsided query, answered by the wrapper that exposes every slot
            // with no face rules.
            LazyOptional<IItemHandlerModifiable> slot = face == null ? unsided : handlers.get(face);
            return slot.cast();
        }
        return super.getCapability(capability, face);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // An invalidated LazyOptional stays invalid, which is why reviveCaps builds fresh ones
        // instead of reusing these.
        unsided.invalidate();
        handlers.values().forEach(LazyOptional::invalidate);
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        unsided = LazyOptional.of(() -> new InvWrapper(this));
        initHandlers();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, inventory);
        CompoundTag essentia = new CompoundTag();
        AspectNbt.write(essentia, contents);
        tag.m_128365_("Essentia", essentia);
        tag.m_128405_("Burn", burn);
        tag.m_128405_("TotalBurn", totalBurn);
        tag.m_128405_("Cook", cook);
        tag.m_128405_("CookLimit", cookLimit);
        tag.m_128379_("Alumentum", alumentum);
        tag.m_128405_("Distribution", distributionTicks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh two-slot list is built before reading, so slots missing from the tag come back
        // empty instead of keeping old items.
        inventory = NonNullList.m_122780_(2, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, inventory);
        contents = AspectNbt.read(tag.m_128469_("Essentia"), TCAspects.catalog()).amounts();
        // Loaded counters are clamped: burn, total burn and cook to zero or more, cook limit to at
        // least 1, and the distribution counter into 0 to 39 by floorMod, so -1 becomes 39.
        burn = Math.max(0, tag.m_128451_("Burn"));
        totalBurn = Math.max(0, tag.m_128451_("TotalBurn"));
        cook = Math.max(0, tag.m_128451_("Cook"));
        cookLimit = Math.max(1, tag.m_128451_("CookLimit"));
        alumentum = tag.m_128471_("Alumentum");
        distributionTicks = Math.floorMod(tag.m_128451_("Distribution"), 40);
    }

    /**
     * Block for the furnace: holds facing, lit and has-contents state, gives light level 12 while
     * lit, and links the world to the block entity.
     */
    public static final class Device extends BaseEntityBlock {
        public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
        public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
        public static final BooleanProperty CONTENTS = BooleanProperty.m_61465_("contents");

        public Device() {
            super(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2.0F, 3.0F)
                    .m_60953_(state -> state.m_61143_(LIT) ? 12 : 0));
            // Defaults to north, unlit and empty; tick later sets LIT and CONTENTS.
            m_49959_(m_49966_()
                    .m_61124_(FACING, Direction.NORTH)
                    .m_61124_(LIT, false)
                    .m_61124_(CONTENTS, false));
        }

        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(FACING, LIT, CONTENTS);
        }

        @Override
        public BlockState m_5573_(BlockPlaceContext context) {
            // Takes the opposite of the placer's horizontal facing, so the front looks toward the
            // player.
            return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new AdvancedFurnace(pos, state);
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.MODEL;
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // Ticks only on the server; clients get no ticker and see changes through block state
            // and menu data.
            return level.f_46443_ ? null : m_152132_(type, Content.ADVANCED_FURNACE.get(),
                    AdvancedFurnace::tick);
        }

        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                InteractionHand hand, BlockHitResult hit) {
            // Sneaking passes the click on instead of opening the menu.
            if (player.m_6144_()) {
                return InteractionResult.PASS;
            }
            // Only the server opens the menu; the client side just reports success.
            if (player instanceof ServerPlayer server && level.m_7702_(pos) instanceof AdvancedFurnace tile) {
                NetworkHooks.openScreen(server, tile, pos);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        @Override
        public boolean m_7278_(BlockState state) {
            return true;
        }

        @Override
        public int m_6782_(BlockState state, Level level, BlockPos pos) {
            // Comparator output comes from how full the two slots are; any other block entity
            // gives 0.
            return level.m_7702_(pos) instanceof AdvancedFurnace tile ? AbstractContainerMenu.m_38938_(tile) : 0;
        }

        @Override
        public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
            // Items drop only when the block becomes a different block, not when only its own
            // state changes, such as LIT toggling; super runs last so the drop happens before the
            // entity is removed.
            if (!state.m_60713_(next.m_60734_()) && level.m_7702_(pos) instanceof AdvancedFurnace tile) {
                Containers.m_19002_(level, pos, tile);
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, next, moving);
        }
    }
}
