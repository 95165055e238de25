/*
 * Keeps a directed link from a receiving linker to a donor linker and, on each server tick, moves
 * aspect points between the aura nodes directly beneath them. A wand click on the receiver stores
 * its position in the wand's tag, and a click on the donor completes the link by writing the donor
 * position into the receiver. Only the receiver holds link state: donor position and instability,
 * both saved and sent to clients through sync(). Transfers every ten ticks raise instability, and
 * stable() rolls against it to decide whether a transfer reaches the receiver or a harmful event
 * fires and bleeds instability off.
 */
package normelor;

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
    /**
     * Blocks in this tag placed directly above the receiver suppress the explosion and drain
     * events in stable(), but not the wisp, damage or flux events.
     */
    private static final TagKey<Block> STABILIZERS = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "storage_blocks/ichorium"));

    /**
     * Set only on the receiving linker; null means unlinked, and a donor must itself have a null
     * donor, so chains are broken on the next tick.
     */
    private BlockPos donor;
    private int instability;

    public NodeLinker(BlockPos pos, BlockState state) { super(Content.LINKER.get(), pos, state); }
    public BlockPos donor() { return donor; }
    public int instability() { return instability; }

    /**
     * Expands the render box to include the donor, so link visuals spanning both blocks are not
     * culled when the receiver alone is off screen.
     */
    @Override public AABB getRenderBoundingBox() {
        AABB b = new AABB(f_58858_).m_82400_(1.0);
        return donor == null ? b : b.m_82367_(new AABB(donor).m_82400_(1.0));
    }

    @Override public InteractionResult onWandUseFirst(ItemStack wand, UseOnContext context) {
        if (f_58857_ == null || context.m_43723_() == null) return InteractionResult.PASS;
        if (!f_58857_.f_46443_) {
            // The receiver is the linker clicked first; the second click, on another linker in the
            // same dimension, makes that one the donor.
            CompoundTag tag = wand.m_41784_(), saved = tag.m_128469_(SELECTION);
            String dim = f_58857_.m_46472_().m_135782_().toString();
            if (saved.m_128461_("Dimension").equals(dim) && saved.m_128441_("Position")) {
                BlockPos receiver = BlockPos.m_122022_(saved.m_128454_("Position"));
                // Clicking the stored linker again, or a position that is unloaded or no longer a
                // linker, falls through and restarts the selection from this block.
                if (!receiver.equals(f_58858_) && f_58857_.m_46749_(receiver) && f_58857_.m_7702_(receiver) instanceof NodeLinker linker) {
                    linker.donor = f_58858_.m_7949_();
                    linker.instability = 0;
                    linker.sync();
                    tag.m_128473_(SELECTION);
                    context.m_43723_().m_5661_(Component.m_237115_("tb.txt.linkEstablished"), true);
                    return InteractionResult.SUCCESS;
                }
            }
            CompoundTag next = new CompoundTag();
            next.m_128359_("Dimension", dim); next.m_128356_("Position", f_58858_.m_121878_());
            tag.m_128365_(SELECTION, next);
            context.m_43723_().m_5661_(Component.m_237115_("tb.txt.linkStarted"), true);
        }
        // Client gets SUCCESS and server CONSUME, so the hand swing plays without the server
        // repeating the use.
        return InteractionResult.m_19078_(f_58857_.f_46443_);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, NodeLinker receiverLinker) {
        if (receiverLinker.donor == null) {
            if (receiverLinker.instability != 0) { receiverLinker.instability = 0; receiverLinker.sync(); }
            return;
        }
        // An unloaded donor leaves the link untouched until it loads again, instead of breaking
        // it.
        if (!level.m_46749_(receiverLinker.donor)) return;
        // Breaks the link if the donor block is gone, the donor is itself a receiver, or the link
        // points to this block.
        if (!(level.m_7702_(receiverLinker.donor) instanceof NodeLinker donorLinker) || donorLinker.donor != null || receiverLinker.donor.equals(pos)) {
            receiverLinker.donor = null; receiverLinker.instability = 0; receiverLinker.sync(); return;
        }
        if (!(level.m_7702_(pos.m_7495_()) instanceof AuraNodeBlockEntity receiver) ||
                !(level.m_7702_(receiverLinker.donor.m_7495_()) instanceof AuraNodeBlockEntity donor)) return;
        if (level.m_46467_() % 4 == 0) WorkEffects.link(level, pos, receiverLinker.donor);
        if (level.m_46467_() % 10 != 0) return;
        NodeApi.Snapshot donorSnapshot = NodeApi.snapshot(donor);
        // Release mode takes permanent base points; it is chosen 30% of the time, and always when
        // the donor's current charge is empty.
        boolean release = level.f_46441_.m_188500_() < 0.30 || donorSnapshot.charge().visSize() == 0;
        AspectList source = release ? NodeApi.getBase(donor) : donorSnapshot.charge();
        // A donor node with nothing in base or charge is removed from the world.
        if (source.visSize() == 0 && donorSnapshot.charge().visSize() == 0) { level.m_7471_(donor.m_58899_(), false); return; }
        Aspect[] candidates = Arrays.stream(source.getAspects()).filter(a -> source.getAmount(a) > 0).toArray(Aspect[]::new);
        if (candidates.length == 0) return;
        Aspect aspect = candidates[level.f_46441_.m_188503_(candidates.length)];

        if (release) {
            // stable() runs here before the transfer and may explode or drain the donor, which is
            // why the next line checks the donor is still the live block entity.
            boolean safe = level.f_46441_.m_188500_() <= 0.70 && receiverLinker.stable(donor);
            // Worked case: donor base has 3 of an aspect; it always drops to 2, and the receiver
            // gains 1 in base and 1 in charge only when safe and its base is below 1,000,000.
            if (!donor.m_58901_() && level.m_7702_(donor.m_58899_()) == donor) {
                AspectList donorBase = NodeApi.getBase(donor);
                if (donorBase.getAmount(aspect) < 1) { receiverLinker.sync(); return; }
                donorBase.remove(aspect, 1); NodeApi.edit(donor, donorBase, donor.permanentType(), donor.permanentModifier());
                if (safe) {
                    AspectList base = NodeApi.getBase(receiver);
                    if (base.getAmount(aspect) < 1_000_000) {
                        base.add(aspect, 1); NodeApi.edit(receiver, base, receiver.permanentType(), receiver.permanentModifier()); NodeApi.insert(receiver, aspect, 1, false);
                    }
                }
            }
            // Every release step raises instability by 1, whether or not the point reached the
            // receiver.
            receiverLinker.instability = Math.min(1_000_000, receiverLinker.instability + 1);
        } else {
            NodeApi.Snapshot snapshot = NodeApi.snapshot(receiver);
            // The receiver only takes an aspect it already holds and whose charge does not exceed
            // its capacity; otherwise the extracted point is lost.
            boolean safe = snapshot.charge().getAmount(aspect) > 0 && snapshot.charge().getAmount(aspect) <= snapshot.capacity().getAmount(aspect) && receiverLinker.stable(donor);
            if (!donor.m_58901_() && level.m_7702_(donor.m_58899_()) == donor) {
                int drawn = NodeApi.extract(donor, aspect, 1, false);
                if (safe && drawn > 0) NodeApi.insert(receiver, aspect, drawn, false);
            }
            // Drawing from charge raises instability only about a third of the time, so it grows
            // slower than release mode.
            if (level.f_46441_.m_188500_() <= 0.33) receiverLinker.instability = Math.min(1_000_000, receiverLinker.instability + 1);
        }
        receiverLinker.sync();
    }

    private boolean stable(AuraNodeBlockEntity donor) {
        // nextInt(50) gives 0 to 49, so at instability 10 the link stays stable in 39 of 50 calls,
        // and at 50 or more the early exit never applies.
        if (instability <= 0 || f_58857_.f_46441_.m_188503_(50) > instability) return true;
        // roll lies in 0 to instability - 1, so higher bands become reachable only as instability
        // grows: at instability 30 only damage and flux (rolls 0 to 29) can occur.
        int roll = f_58857_.f_46441_.m_188503_(instability), reduce = 0; boolean stabilizer = f_58857_.m_8055_(f_58858_.m_7494_()).m_204336_(STABILIZERS);
        // Roll 49, without a stabilizer, deletes the donor node, explodes at its position and
        // resets instability to 0.
        if (roll == 49) {
            if (!stabilizer) { BlockPos p = donor.m_58899_(); f_58857_.m_7471_(p, false); f_58857_.m_254849_(null, p.m_123341_()+0.5, p.m_123342_()+0.5, p.m_123343_()+0.5, 2.0F, Level.ExplosionInteraction.BLOCK); reduce = instability; }
        } else if (roll >= 45) {
            if (!stabilizer) {
                boolean permanent = f_58857_.f_46441_.m_188499_();
                AspectList values = permanent ? NodeApi.getBase(donor) : NodeApi.snapshot(donor).charge();
                if (values.size() > 0) {
                    Aspect a = values.getAspects()[f_58857_.f_46441_.m_188503_(values.size())];
                    // Removes 4 to 19 points, capped at what the chosen aspect holds; base losses
                    // reduce instability by 25, charge losses by 6.
                    int by = Math.min(4 + f_58857_.f_46441_.m_188503_(16), values.getAmount(a));
                    if (permanent) { values.remove(a, by); NodeApi.edit(donor, values, donor.permanentType(), donor.permanentModifier()); }
                    else NodeApi.extract(donor, a, by, false);
                    reduce = permanent ? 25 : 6;
                }
            }
        } else {
            // Remaining events happen at either end of the link, picked evenly.
            BlockPos origin = f_58857_.f_46441_.m_188499_() ? this.donor : f_58858_;
            if (roll >= 31) {
                WispEntity wisp = TCEntities.WISP.get().m_20615_(f_58857_);
                if (wisp != null) { var all = TCAspects.catalog().all();
                    wisp.setAspectTag(all.get(f_58857_.f_46441_.m_188503_(all.size())).tag());
                    wisp.m_7678_(origin.m_123341_()+0.5, origin.m_123342_()-0.5, origin.m_123343_()+0.5, 0, 0); f_58857_.m_7967_(wisp); }
                reduce = 9;
            } else if (roll >= 20) {
                // Picks one player within 5 blocks and deals 4 to 7 damage; with nobody nearby,
                // instability stays unchanged.
                List<Player> players = f_58857_.m_45976_(Player.class, new AABB(origin).m_82400_(5)); if (!players.isEmpty()) { players.get(f_58857_.f_46441_.m_188503_(players.size())).m_6469_(f_58857_.m_269111_().m_269425_(), 4 + f_58857_.f_46441_.m_188503_(4)); reduce = 5; }
            } else {
                // Rolls 10 to 19 place flux goo beside the block under the origin on one of four
                // horizontal sides; rolls 0 to 9 place flux gas two blocks above it.
                BlockPos p = roll >= 10 ? origin.m_7495_().m_121945_(Direction.m_122407_(f_58857_.f_46441_.m_188503_(4))) : origin.m_6630_(2);
                if (f_58857_.m_46749_(p) && !f_58857_.m_151570_(p)) f_58857_.m_7731_(p, (roll >= 10 ? TCArcane.FLUX_GOO.get() : TCArcane.FLUX_GAS.get()).m_49966_(), Block.f_152402_);
                reduce = roll >= 10 ? 5 : 3;
            }
        }
        // Any path that reaches the roll reports unstable, even when a stabilizer blocked the
        // event and reduce stayed 0.
        instability = Math.max(0, instability - reduce); return false;
    }

    /**
     * Marks the entity dirty and sends a block update so clients receive the new donor and
     * instability through the update packet.
     */
    private void sync() { m_6596_(); if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.f_152402_); }
    @Override protected void m_183515_(CompoundTag tag) { super.m_183515_(tag); if (donor != null) tag.m_128356_("Donor", donor.m_121878_()); tag.m_128405_("Instability", instability); }
    /**
     * Clamps loaded instability to 0 through 1,000,000, the same cap the tick logic enforces.
     */
    @Override public void m_142466_(CompoundTag tag) { super.m_142466_(tag); donor = tag.m_128441_("Donor") ? BlockPos.m_122022_(tag.m_128454_("Donor")) : null; instability = Math.max(0, Math.min(1_000_000, tag.m_128451_("Instability"))); }
    @Override public CompoundTag m_5995_() { return m_187482_(); }
    @Override public ClientboundBlockEntityDataPacket m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
}
