/*
 * Breaks down whatever entity sits inside this block's space while a linked player is online and
 * nearby, and gives that player research points for one aspect of the target. The nested Device
 * block creates this entity and ticks it only on the server. Right-clicking links the clicking
 * player and may insert one crystal, which sets a bit in a six-bit mask. Each inserted crystal
 * widens the player range and speeds work on non-item targets, and all six are needed before
 * dropped items are processed. Owner and crystal mask are saved and sent to clients, but progress
 * is not saved and resets on load.
 */
package normelor;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.AspectCatalog;
import tc4revival.aspect.TCAspects;
import tc4revival.aspect.entity.EntityAspects;
import tc4revival.aspect.item.ItemStackAspects;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.fx.LegacyEffects;

public final class EntityDeconstructor extends BlockEntity {

    /**
     * UUID of the linked player; while null, tick returns at once.
     */
    private UUID owner;

    /**
     * Bit i is set once crystal type i has been inserted; only the low six bits count.
     */
    private int crystals;

    /**
     * Counts toward 40 and is reset to 0 whenever any check below fails, so work must run without
     * a break.
     */
    private int progress;

    public EntityDeconstructor(BlockPos pos, BlockState state) {
        super(Content.DECONSTRUCTOR.get(), pos, state);
    }

    public int crystals() {
        return crystals;
    }

    /**
     * Example: with three crystals the range is 32 + 3*8 = 56 blocks, compared as a squared
     * distance of 3136, and a mob target gains 1 + 3/2 = 2 per tick, so it reaches 40 after 20
     * ticks.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, EntityDeconstructor device) {
        if (!(level instanceof ServerLevel server) || device.owner == null) {
            return;
        }

        // each inserted crystal (one bit per crystal) adds stability
        final int stability = Integer.bitCount(device.crystals & 0b111111);
        final ServerPlayer player = server.m_7654_().m_6846_().m_11259_(device.owner);
        // Distance is measured from the bottom centre of the block, and the player must be in this
        // same level.
        if (player == null || player.m_9236_() != level || player.m_20275_(pos.m_123341_() + .5d, pos.m_123342_(), pos.m_123343_() + .5d) >= Math.pow(32 + stability * 8, 2d)) {
            device.progress = 0;
            return;
        }

        // Only entities that intersect this block's own cube count, and the first one returned is
        // the target.
        final List<Entity> entities = level.m_45933_(null, new AABB(pos));
        if (entities.isEmpty()) {
            device.progress = 0;
            return;
        }

        final Entity target = entities.get(0);
        if (!target.m_6084_()) {
            device.progress = 0;
            return;
        }

        final AspectAmounts amounts;
        if (target instanceof final ItemEntity item) {
            // Dropped items are processed only when all six crystals are in.
            if (stability < 6) {
                device.progress = 0;
                return;
            }
            amounts = ItemStackAspects.resolve(item.m_32055_()).orElseGet(AspectAmounts::new);
        } else {
            amounts = EntityAspects.resolve(target).map(result -> result.aspects()).orElseGet(AspectAmounts::new);
        }
        if (amounts.isEmpty()) {
            device.progress = 0;
            return;
        }

        // Items always advance by 1 per tick, whatever the stability.
        device.progress += target instanceof ItemEntity ? 1 : 1 + stability / 2;
        if (device.progress >= 40) {
            device.progress = 0;
            Aspect reward = null;
            if (target instanceof ItemEntity item) {
                // The item's aspects are reduced to primals before one item is used up, and the
                // reward chance is primals.total()/40, which is certain once the total reaches 40.
                final AspectAmounts primals = TCAspects.catalog().toPrimals(amounts, AspectCatalog.Reduction.SUM);
                item.m_32055_().m_41774_(1);
                // When the stack is empty the item entity is discarded; otherwise its shrunken
                // stack is passed back to it.
                if (item.m_32055_().m_41619_()) {
                    item.m_146870_();
                } else {
                    item.m_32045_(item.m_32055_());
                }
                if (!primals.isEmpty() && level.f_46441_.m_188503_(40) < primals.total()) {
                    // The reward is picked uniformly among the primal aspects, whatever their
                    // amounts.
                    reward = primals.aspects().get(level.f_46441_.m_188503_(primals.size()));
                }
            } else {
                final float health;
                if (target instanceof final LivingEntity living) {
                    health = living.m_21223_() + living.m_6103_();
                } else {
                    health = 0;
                }
                // The living target's combined health is compared before and after 2 damage; if
                // the hit is refused or the total does not drop, no reward is given and, with
                // progress already at 0, the cycle starts over.
                if (!target.m_6469_(level.m_269111_().m_269425_(), 2) || target instanceof final LivingEntity living && living.m_21223_() + living.m_6103_() >= health) {
                    return;
                }
                if (target instanceof final ServerPlayer victim) {
                    // Player victims also receive one point of warp.
                    ThaumcraftApiHelper.addWarpToPlayer(victim, 1, true);
                }
                // Non-item targets reward one of their own aspects, not reduced to primals.
                reward = amounts.aspects().get(level.f_46441_.m_188503_(amounts.size()));
            }
            if (reward != null) {
                ThaumcraftApiHelper.addResearchPoints(player, thaumcraft.api.aspects.Aspect.wrap(reward), (short)1);
            }
        }

        // This line is reached only while a valid target is present, and it then emits a rune
        // effect every fourth game tick with a random vertical offset.
        if (level.m_46467_() % 4 == 0) {
            LegacyEffects.emit(level, "rune", new Vec3(pos.m_123341_(), pos.m_123342_() + (level.f_46441_.m_188500_() - .5d), pos.m_123343_()), Vec3.f_82478_, 0xff8080, 1, 8, 1, 0, 0);
        }
    }

    /**
     * Marks the entity as changed and sends a block update, so clients get the new owner and
     * crystal data.
     */
    private void sync() {
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.f_152402_);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
        tag.m_128405_("Crystals", crystals);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        // Masking keeps bad saved values from adding more than six crystals of stability.
        crystals = tag.m_128451_("Crystals") & 0b111111;
        // Progress is never saved, so a reload restarts any deconstruction.
        progress = 0;
    }

    /**
     * The update tag holds the full saved data, so the owner and crystals reach the client.
     */
    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }

    public static final class Device extends BaseEntityBlock {

        public Device() {
            super(BlockBehaviour.Properties.m_284310_().m_60978_(1).m_60955_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new EntityDeconstructor(pos, state);
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.MODEL;
        }

        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            // A slab 1.6/16 of a block tall, so entities can stand inside the block's cube and be
            // found by tick.
            return Block.m_49796_(0, 0, 0, 16, 1.6, 16);
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // No ticker is returned on the client, so tick only runs on the server.
            return level.f_46443_ ? null : m_152132_(type, Content.DECONSTRUCTOR.get(), EntityDeconstructor::tick);
        }

        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            // At most one crystal is inserted per click: the first held type not yet present, and
            // only if the research is complete. Any click by a server player links that player,
            // replacing the previous owner.
            if (player instanceof final ServerPlayer server && level.m_7702_(pos) instanceof final EntityDeconstructor device) {
                final ItemStack stack = player.m_21120_(hand);
                for (int i = 0; i < 6; i++) {
                    if (stack.m_150930_(Content.item(Content.CRYSTALS.get(i))) && (device.crystals & (1 << i)) == 0
                            && ThaumcraftApiHelper.isResearchComplete(server, "TB.EntityDecAdv")) {
                        device.crystals |= 1 << i;
                        device.progress = 0;
                        stack.m_41774_(1);
                        break;
                    }
                }
                device.owner = player.m_20148_();
                device.sync();
                player.m_5661_(Component.m_237115_("tb.txt.linkEntDecon").m_130944_(ChatFormatting.AQUA, ChatFormatting.ITALIC), false);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }
}
