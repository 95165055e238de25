package normelor;

import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.DismountHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;

/**
 * The Crying Obelisk — a two-high stack of the base block that forms into this block. Right-clicking a formed
 * obelisk sets the player's respawn point, and it counts as a bed for respawning.
 */
@Mod.EventBusSubscriber(modid = "thaumicbases")
public final class CryingObelisk extends Block {
    /** The obelisk block part: 0=isolated (reverts to the base block), 1=bottom, 2=top. */
    public static final IntegerProperty PART = IntegerProperty.m_61631_("part", 0, 2);

    /*
     * Guards `reconcile` against re-entering itself through the block updates it causes.
     */
    private static boolean assembling;

    /**
     * The default state is part 0; placement and neighbour updates derive the real part from the
     * blocks around it.
     */
    public CryingObelisk() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50723_));
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PART, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(PART);
    }

    /*
     * Whether a state counts toward an obelisk: the base block or an already formed part.
     */
    private static boolean material(final BlockState state) {
        return state.m_60713_(Blocks.f_50723_) || state.m_60734_() instanceof CryingObelisk;
    }

    /**
     * 1 when the position is the bottom of exactly two stacked material blocks, 2 when it is the top of such a
     * stack, 0 otherwise.
     */
    private static int part(final BlockGetter level, final BlockPos pos) {
        // Bottom: material directly above, none two above and none below. For a pair at y=10 and
        // y=11 with air at 9 and 12, y=10 gets 1 and y=11 gets 2. A three-high column gives 0 for
        // all three blocks.
        if (material(level.m_8055_(pos.m_7494_()))
                && !material(level.m_8055_(pos.m_6630_(2)))
                && !material(level.m_8055_(pos.m_7495_()))) {
            return 1;
        }
        if (material(level.m_8055_(pos.m_7495_()))
                && !material(level.m_8055_(pos.m_6625_(2)))
                && !material(level.m_8055_(pos.m_7494_()))) {
            return 2;
        }
        return 0;
    }

    @Override
    public BlockState m_5573_(final BlockPlaceContext context) {
        // The part comes from the blocks already in the world, so a formed block placed alone
        // starts as part 0.
        return this.m_49966_().m_61124_(PART, part(context.m_43725_(), context.m_8083_()));
    }

    /*
     * Re-derives the part on every neighbour update; a block that no longer sits in a valid stack reverts to the
     * base block.
     */
    @Override
    public BlockState m_7417_(
        final BlockState state,
        final Direction direction,
        final BlockState next,
        final LevelAccessor level,
        final BlockPos pos,
        final BlockPos neighbour) {
        final int part = part(level, pos);
        // Any position that no longer fits the two-high pattern turns back into the plain base
        // block.
        if (part == 0) return Blocks.f_50723_.m_49966_();
        return state.m_61124_(PART, part);
    }

    @Override
    public ItemStack m_7397_(
        final BlockGetter level,
        final BlockPos pos,
        final BlockState state) {
        // This is the same item the retired crying_obelisk id is remapped to.
        return new ItemStack(Items.f_42754_);
    }

    /**
     * Schedules a reconcile for the next tick.
     */
    @Override
    public void m_6807_(
        final BlockState state,
        final Level level,
        final BlockPos pos,
        final BlockState oldState,
        final boolean flag) {
        // Only the server schedules, and reconcile returns early on the client anyway.
        if (!level.f_46443_) level.m_186460_(pos, this, 1);
    }

    @Override
    public void m_213897_(
        final BlockState state,
        final ServerLevel level,
        final BlockPos pos,
        final RandomSource random) {
        reconcile(level, pos);
    }

    /*
     * Sets the state at a position (and its partner, when the stack is complete) to match the material pattern.
     * Guarded against re-entry.
     */
    public static void reconcile(final Level level, final BlockPos pos) {
        // Each guard returns before the flag is set, so an early return never leaves the flag
        // stuck. Positions that fail the load check are never read further.
        if (level.f_46443_ || assembling || !level.m_46805_(pos) || !material(level.m_8055_(pos))) return;

        // The flag is set before any write, so events fired by these writes return at the check
        // above instead of recursing.
        assembling = true;
        try {
            final var part = part(level, pos);
            if (part == 0) {
                // Only formed parts revert to the base block; plain base blocks are never touched.
                if (level.m_8055_(pos).m_60734_() instanceof CryingObelisk) {
                    level.m_7731_(pos, Blocks.f_50723_.m_49966_(), Block.f_152402_);
                }
                return;
            }

            // For a top part, the pair starts one block lower.
            final var bottom = part == 1 ? pos : pos.m_7495_();
            final var obelisk = Content.block("crying_obelisk");
            // Both parts are written before either of the calls below. Whatever those calls
            // trigger sees the finished pair, never a half-formed one.
            level.m_7731_(bottom, obelisk.m_49966_().m_61124_(PART, 1), 18);
            level.m_7731_(bottom.m_7494_(), obelisk.m_49966_().m_61124_(PART, 2), 18);
            level.m_46672_(bottom, obelisk);
            level.m_46672_(bottom.m_7494_(), obelisk);
        } finally {
            // This is reset in finally; if a write throws and this is skipped, every later
            // reconcile returns immediately.
            assembling = false;
        }
    }

    /** Reconciles a block placed by an entity, after the other handlers have run. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void placed(final BlockEvent.EntityPlaceEvent event) {
        // The event's level may not be a Level, and such levels are skipped.
        if (event.getLevel() instanceof Level level) reconcile(level, event.getPos());
    }

    /*
     * Reconciles the notified position and the positions directly above and below it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void neighbors(final BlockEvent.NeighborNotifyEvent event) {
        // The notified block may be either half of a pair, so its partner above or below is
        // reconciled too. Non-material positions return at once.
        if (!(event.getLevel() instanceof Level level) || level.f_46443_) return;
        reconcile(level, event.getPos());
        reconcile(level, event.getPos().m_7494_());
        reconcile(level, event.getPos().m_7495_());
    }

    /*
     * Formed parts found in loaded chunks, reconciled on a later level tick.
     */
    private record PendingMigration(ServerLevel level, BlockPos pos) {}

    /**
     * A concurrent queue lets load handlers add and tick handlers poll without extra locking.
     */
    private static final Queue<PendingMigration> MIGRATIONS = new ConcurrentLinkedQueue<>();

    /** Queues every formed part in a loaded chunk, scanning only sections whose palette may contain one. */
    @SubscribeEvent
    public static void loaded(final ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        final var chunk = event.getChunk();
        final var sections = chunk.m_7103_();
        for (var i = 0; i < sections.length; i++) {
            final var section = sections[i];
            if (!section.m_63002_(state -> state.m_60734_() instanceof CryingObelisk)) continue;
            // This is the section coordinate times 16; section coordinate -4 gives yMin -64.
            final var yMin = chunk.m_151568_(i) << 4;
            for (var x = 0; x < 16; x++)
                for (var y = 0; y < 16; y++)
                    for (var z = 0; z < 16; z++)
                        if (section.m_62982_(x, y, z).m_60734_() instanceof CryingObelisk)
                            MIGRATIONS.add(new PendingMigration(
                                level,
                                new BlockPos(chunk.m_7697_().m_45604_() + x, yMin + y, chunk.m_7697_().m_45605_() + z)));
        }
    }

    @SubscribeEvent
    public static void migrate(final TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        // The budget is fixed at the starting size. Entries put back for another dimension are
        // then not polled again this tick, which would otherwise loop forever.
        for (var budget = MIGRATIONS.size(); budget > 0; budget--) {
            final var item = MIGRATIONS.poll();
            // The queue can run short if it shrank since the size was read.
            if (item == null) break;
            if (item.level() != level) {
                // Other dimension: put it back for that level's tick.
                MIGRATIONS.add(item);
                continue;
            }
            // Chunk unloaded again since load: drop it without loading the chunk; a reload queues it again.
            if (level.m_7726_().m_7131_(item.pos().m_123341_() >> 4, item.pos().m_123343_() >> 4) == null) continue;
            reconcile(level, item.pos());
        }
    }

    @SubscribeEvent
    public static void stopped(final ServerStoppedEvent event) {
        // Queued entries hold level references; clearing them keeps them from reaching a later
        // server.
        MIGRATIONS.clear();
    }

    /** Right-clicking an unformed stack of the base block forms it and uses the result. */
    @SubscribeEvent
    public static void interact(final PlayerInteractEvent.RightClickBlock event) {
        final var level = event.getLevel();
        final var pos = event.getPos();
        // Only plain base blocks are handled here; formed parts go through the block's own
        // right-click handling.
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50723_)) return;
        if (part(level, pos) == 0) return;
        if (!level.f_46443_) {
            // Form the obelisk before interacting, so the spawn point is set as on a formed one.
            reconcile(level, pos);
            level.m_8055_(pos).m_60664_(level, event.getEntity(), event.getHand(), event.getHitVec());
        }
        // The event is cancelled on both sides so the client does not run the default interaction
        // as well.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
    }

    /**
     * Remaps the retired crying_obelisk item id to the base block's item.
     */
    @Mod.EventBusSubscriber(modid = "thaumicbases")
    public static class LegacyMappings {
        @SubscribeEvent
        public static void missing(final MissingMappingsEvent event) {
            for (final var mapping : event.getMappings(ForgeRegistries.Keys.ITEMS, "thaumicbases"))
                if (mapping.getKey().m_135815_().equals("crying_obelisk")) mapping.remap(Items.f_42754_);
        }

    }

    /** Formed parts count as a bed. */
    @Override
    public boolean isBed(final BlockState state, final BlockGetter level, final BlockPos pos, final Entity player) {
        // This is computed from the world, not from PART, so a stale state value does not matter.
        return part(level, pos) > 0;
    }

    /**
     * Right-click on a formed obelisk sets the player's respawn point here.
     */
    @Override
    public InteractionResult m_6227_(
        final BlockState state,
        final Level level,
        final BlockPos pos,
        final Player player,
        final InteractionHand hand,
        final BlockHitResult result) {
        if (part(level, pos) == 0) return InteractionResult.PASS;
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_9158_(level.m_46472_(), pos, player.m_146908_(), false, false);
            player.m_5661_(
                Component.m_237115_("tb.txt.spawnSet").m_130944_(ChatFormatting.AQUA, ChatFormatting.ITALIC),
                false);
            level.m_5594_(null, pos, SoundEvents.f_12287_, SoundSource.BLOCKS, 1, 2);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /*
     * Searches a 5x5 area from the clicked part's height down two blocks for a safe standing spot, skipping
     * positions in unloaded chunks or outside the world border.
     */
    @Override
    public Optional<Vec3> getRespawnPosition(
        final BlockState state,
        final EntityType<?> type,
        final LevelReader levelReader,
        final BlockPos pos,
        final float respawnAngle,
        final LivingEntity livingEntity) {
        if (part(levelReader, pos) == 0) return Optional.empty();
        // The search covers three 5x5 layers, 75 candidates, from the clicked part's level
        // downward, and the first spot found wins. From the top part the search reaches one block
        // below the bottom part.
        for (var dy = 0; dy > -3; dy--)
            for (var dx = -2; dx <= 2; dx++)
                for (var dz = -2; dz <= 2; dz++) {
                    final var feet = pos.m_7918_(dx, dy, dz);
                    if (!levelReader.m_46805_(feet) || !levelReader.m_6857_().m_61937_(feet)) continue;
                    final var spawn = DismountHelper.m_38441_(
                        type,
                        levelReader,
                        feet,
                        true);
                    if (spawn != null) return Optional.of(spawn);
                }
        return Optional.empty();
    }

    /**
     * Particles drifting around and below a formed obelisk.
     */
    @Override
    public void m_214162_(
        final BlockState state,
        final Level level,
        final BlockPos pos,
        final RandomSource random) {
        // x and z are offset in [-0.5, 1.5) from the block corner, and y lies in (pos-3, pos].
        // Each particle rises at a random speed below 3.
        if (part(level, pos) == 0) return;
        for (var i = 0; i < 10; i++)
            level.m_7106_(
                ParticleTypes.f_123760_,
                pos.m_123341_() + 0.5D + random.m_188500_() * 2.0D - 1.0D,
                pos.m_123342_() - random.m_188500_() * 3,
                pos.m_123343_() + 0.5D + random.m_188500_() * 2.0D - 1.0D,
                0.0D,
                random.m_188500_() * 3,
                0.0D);
    }

}
