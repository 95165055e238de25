package normelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import tc4revival.aspect.TCAspects;
import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.TCArcane;
import tc4revival.content.TCEntities;
import tc4revival.content.WispEntity;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.nodes.NodeApi;
import thaumcraft.api.wands.IWandable;

/**
 * Links the aura node below this block to the node below a donor linker. Every ten ticks one
 * aspect point is moved from the donor node to the receiving node; each transfer raises the
 * link's instability, which can trigger harmful side effects unless the block above is a stabilizer.
 */
public final class NodeLinker extends BlockEntity implements IWandable {
    private static final String SELECTION = "thaumicbases:node_link_selection";
    private static final TagKey<Block> STABILIZERS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("forge", "storage_blocks/ichorium"));

    private BlockPos donor;
    private int instability;

    public NodeLinker(BlockPos pos, BlockState state) { super(Content.LINKER.get(), pos, state); }
    public BlockPos donor() { return donor; }
    public int instability() { return instability; }

    @Override public AABB getRenderBoundingBox() {
        AABB b = new AABB(worldPosition).inflate(1.0);
        // Covers both linkers so the link effect is not culled while either is on screen.
        return donor == null ? b : b.minmax(new AABB(donor).inflate(1.0));
    }

    @Override public InteractionResult onWandUseFirst(ItemStack wand, UseOnContext context) {
        if (level == null || context.getPlayer() == null) return InteractionResult.PASS;
        if (!level.isClientSide) {
            CompoundTag tag = wand.getOrCreateTag(), saved = tag.getCompound(SELECTION);
            String dim = level.dimension().location().toString();
            // A second wand use on another linker in the same dimension makes the first one
            // clicked the receiver and this one the donor.
            if (saved.getString("Dimension").equals(dim) && saved.contains("Position")) {
                BlockPos receiver = BlockPos.of(saved.getLong("Position"));
                // Clicking the same linker twice, or a receiver that is gone or unloaded, restarts
                // the selection here.
                if (!receiver.equals(worldPosition) && level.isLoaded(receiver) && level.getBlockEntity(receiver) instanceof NodeLinker linker) {
                    linker.donor = worldPosition.immutable();
                    linker.instability = 0;
                    linker.sync();
                    tag.remove(SELECTION);
                    context.getPlayer().displayClientMessage(Component.translatable("tb.txt.linkEstablished"), true);
                    return InteractionResult.SUCCESS;
                }
            }
            CompoundTag next = new CompoundTag();
            next.putString("Dimension", dim); next.putLong("Position", worldPosition.asLong());
            tag.put(SELECTION, next);
            context.getPlayer().displayClientMessage(Component.translatable("tb.txt.linkStarted"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, NodeLinker receiverLinker) {
        if (receiverLinker.donor == null) {
            // Syncs only when the value changes, not on every tick.
            if (receiverLinker.instability != 0) { receiverLinker.instability = 0; receiverLinker.sync(); }
            return;
        }
        // An unloaded donor pauses the transfer but keeps the link.
        if (!level.isLoaded(receiverLinker.donor)) return;
        // The donor linker must not have a donor of its own, which prevents chains, and a linker
        // cannot donate to itself. A failed check drops the link.
        if (!(level.getBlockEntity(receiverLinker.donor) instanceof NodeLinker donorLinker) || donorLinker.donor != null || receiverLinker.donor.equals(pos)) {
            receiverLinker.donor = null; receiverLinker.instability = 0; receiverLinker.sync(); return;
        }
        if (!(level.getBlockEntity(pos.below()) instanceof AuraNodeBlockEntity receiver) ||
                !(level.getBlockEntity(receiverLinker.donor.below()) instanceof AuraNodeBlockEntity donor)) return;
        // Link effects run every 4 ticks, transfers every 10.
        if (level.getGameTime() % 4 == 0) WorkEffects.link(level, pos, receiverLinker.donor);
        if (level.getGameTime() % 10 != 0) return;
        NodeApi.Snapshot donorSnapshot = NodeApi.snapshot(donor);
        // Drains the donor's permanent base 30% of the time, or always once its current charge is
        // empty.
        boolean release = level.random.nextDouble() < 0.30 || donorSnapshot.charge().visSize() == 0;
        AspectList source = release ? NodeApi.getBase(donor) : donorSnapshot.charge();
        // A donor with neither charge nor base left is removed.
        if (source.visSize() == 0) { level.removeBlock(donor.getBlockPos(), false); return; }
        Aspect[] candidates = Arrays.stream(source.getAspects()).filter(a -> source.getAmount(a) > 0).toArray(Aspect[]::new);
        if (candidates.length == 0) return;
        Aspect aspect = candidates[level.random.nextInt(candidates.length)];

        if (release) {
            boolean safe = level.random.nextDouble() <= 0.70 && receiverLinker.stable(donor);
            // stable() may have removed the donor node on an explosion roll, so this confirms the
            // same block entity is still in place before editing it.
            if (!donor.isRemoved() && level.getBlockEntity(donor.getBlockPos()) == donor) {
                AspectList donorBase = NodeApi.getBase(donor);
                if (donorBase.getAmount(aspect) < 1) { receiverLinker.sync(); return; }
                donorBase.remove(aspect, 1); NodeApi.edit(donor, donorBase, donor.permanentType(), donor.permanentModifier());
                if (safe) {
                    AspectList base = NodeApi.getBase(receiver);
                    // The receiver's base stops growing at 1,000,000 per aspect, but the donor
                    // still loses the point.
                    if (base.getAmount(aspect) < 1_000_000) {
                        base.add(aspect, 1); NodeApi.edit(receiver, base, receiver.permanentType(), receiver.permanentModifier()); NodeApi.insert(receiver, aspect, 1, false);
                    }
                }
            }
            // A base transfer always adds one instability. A charge transfer adds one only 33% of
            // the time.
            receiverLinker.instability = Math.min(1_000_000, receiverLinker.instability + 1);
        } else {
            NodeApi.Snapshot snapshot = NodeApi.snapshot(receiver);
            // The point only reaches the receiver if it already holds this aspect within capacity
            // and the link is stable. Otherwise the extracted point is lost.
            boolean safe = snapshot.charge().getAmount(aspect) > 0 && snapshot.charge().getAmount(aspect) <= snapshot.capacity().getAmount(aspect) && receiverLinker.stable(donor);
            if (!donor.isRemoved() && level.getBlockEntity(donor.getBlockPos()) == donor) {
                int drawn = NodeApi.extract(donor, aspect, 1, false);
                if (safe && drawn > 0) NodeApi.insert(receiver, aspect, drawn, false);
            }
            if (level.random.nextDouble() <= 0.33) receiverLinker.instability = Math.min(1_000_000, receiverLinker.instability + 1);
        }
        receiverLinker.sync();
    }

    private boolean stable(AuraNodeBlockEntity donor) {
        // Skips side effects when a nextInt(50) roll beats the instability. At 10 that is 39 of 50
        // rolls, and from 49 upward no roll can beat it, so every check goes on to a side effect.
        if (instability <= 0 || level.random.nextInt(50) > instability) return true;
        // The roll is in 0..instability-1, so the explosion needs instability of at least 50 and
        // the drain at least 46. Lower values only reach the wisp, damage and flux branches.
        int roll = level.random.nextInt(instability), reduce = 0; boolean stabilizer = level.getBlockState(worldPosition.above()).is(STABILIZERS);
        if (roll == 49) {
            if (!stabilizer) { BlockPos p = donor.getBlockPos(); level.removeBlock(p, false); level.explode(null, p.getX()+0.5, p.getY()+0.5, p.getZ()+0.5, 2.0F, Level.ExplosionInteraction.BLOCK); reduce = instability; }
        } else if (roll >= 45) {
            if (!stabilizer) {
                boolean permanent = level.random.nextBoolean();
                AspectList values = permanent ? NodeApi.getBase(donor) : NodeApi.snapshot(donor).charge();
                if (values.size() > 0) {
                    Aspect a = values.getAspects()[level.random.nextInt(values.size())];
                    // Takes 4 to 19 points, capped at what the node holds.
                    int by = Math.min(4 + level.random.nextInt(16), values.getAmount(a));
                    if (permanent) { values.remove(a, by); NodeApi.edit(donor, values, donor.permanentType(), donor.permanentModifier()); }
                    else NodeApi.extract(donor, a, by, false);
                    reduce = permanent ? 25 : 6;
                }
            }
        } else {
            BlockPos origin = level.random.nextBoolean() ? this.donor : worldPosition;
            if (roll >= 31) {
                WispEntity wisp = (WispEntity) TCEntities.WISP.get().create(level);
                if (wisp != null) { var all = TCAspects.catalog().all(); var list = new ArrayList<tc4revival.aspect.Aspect>(all);
                    wisp.setAspectTag(list.get(level.random.nextInt(list.size())).tag());
                    wisp.moveTo(origin.getX()+0.5, origin.getY()-0.5, origin.getZ()+0.5, 0, 0); level.addFreshEntity(wisp); }
                reduce = 9;
            } else if (roll >= 20) {
                // Instability drops only if a player within 5 blocks was actually hurt.
                List<Player> players = level.getEntitiesOfClass(Player.class, new AABB(origin).inflate(5)); if (!players.isEmpty()) { players.get(level.random.nextInt(players.size())).hurt(level.damageSources().magic(), 4 + level.random.nextInt(4)); reduce = 5; }
            } else {
                // Rolls 10 to 19 put goo beside the block under the origin. Lower rolls put gas
                // two blocks above it.
                BlockPos p = roll >= 10 ? origin.below().relative(Direction.from2DDataValue(level.random.nextInt(4))) : origin.above(2);
                if (level.isLoaded(p) && !level.isOutsideBuildHeight(p)) level.setBlock(p, (roll >= 10 ? TCArcane.FLUX_GOO.get() : TCArcane.FLUX_GAS.get()).defaultBlockState(), Block.UPDATE_ALL);
                reduce = roll >= 10 ? 5 : 3;
            }
        }
        // Returns false whenever an effect branch was taken, even when a stabilizer suppressed it
        // and nothing is reduced.
        instability = Math.max(0, instability - reduce); return false;
    }

    private void sync() { setChanged(); if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL); }
    @Override protected void saveAdditional(CompoundTag tag) { super.saveAdditional(tag); if (donor != null) tag.putLong("Donor", donor.asLong()); tag.putInt("Instability", instability); }
    /**
     * Clamps stored instability to 0..1,000,000. A missing Donor key means no link.
     */
    @Override public void load(CompoundTag tag) { super.load(tag); donor = tag.contains("Donor") ? BlockPos.of(tag.getLong("Donor")) : null; instability = Math.max(0, Math.min(1_000_000, tag.getInt("Instability"))); }
    @Override public CompoundTag getUpdateTag() { return saveWithoutMetadata(); }
    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
}
