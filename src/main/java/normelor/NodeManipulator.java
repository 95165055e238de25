/*
 * Drives a block entity that acts on the aura node block entity directly beneath it, according to
 * a chosen mode string. The static tick routine runs on odd game times and restarts progress
 * whenever the mode, the node identity or the node's permanent type and modifier change. The
 * efficiency and speed modes feed charge back into the node. Other modes add up work until the
 * duration from transformation is reached, then edit or remove the node. Mode, node identity,
 * transition key and work are saved, while the per-aspect charge baseline lives only in memory.
 */
package normelor;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.content.AspectOrbEntity;
import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.AuraNodeModifier;
import tc4revival.content.AuraNodeType;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.nodes.NodeApi;

public final class NodeManipulator extends BlockEntity {
    /**
     * nodeIdentity records which node the progress belongs to; transition holds the
     * "mode:type:modifier" key that the current work count applies to.
     */
    private String mode = "", nodeIdentity = "", transition = "";
    /**
     * Ticks of progress toward the current transform, raised by 20 on each twenty-tick cycle.
     */
    private int work;
    /**
     * Last seen charge per aspect, used only by efficiency mode to detect drains between checks.
     */
    private final HashMap<Aspect, Integer> previous = new HashMap<>();

    public NodeManipulator(BlockPos pos, BlockState state) { super(Content.MANIPULATOR.get(), pos, state); }

    public String mode() { return mode; }

    public void setMode(String mode) {
        // An empty string is accepted and switches the manipulator off; any other value must be a
        // registered mode.
        if (!mode.isEmpty() && !Content.NODE_MODES.contains(mode)) throw new IllegalArgumentException("Unknown focus " + mode);
        this.mode = mode;
        // Progress is cleared before syncing so clients never see work carried over from the
        // previous mode.
        reset();
        sync();
    }

    private void reset() {
        work = 0;
        transition = "";
        previous.clear();
    }

    private void sync() {
        // Marks the entity changed, then, when placed in a level, sends a block update with an
        // unchanged state so clients receive the new data.
        m_6596_();
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), Block.f_152402_);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, NodeManipulator manipulator) {
        // (time + 7) is even only when time is odd, so every step below runs on odd game times
        // only.
        if ((level.m_46467_() + 7L) % 2L != 0L) return;
        // The node must sit directly below; losing it or clearing the mode wipes any progress,
        // syncing only if there was something to wipe.
        if (manipulator.mode.isEmpty() || !(level.m_7702_(pos.m_7495_()) instanceof AuraNodeBlockEntity node)) {
            if (manipulator.work != 0 || !manipulator.previous.isEmpty()) {
                manipulator.reset();
                manipulator.sync();
            }
            return;
        }
        // A different node identity below means earlier progress no longer applies.
        if (!manipulator.nodeIdentity.equals(node.nodeId())) {
            manipulator.nodeIdentity = node.nodeId();
            manipulator.reset();
            manipulator.sync();
        }
        if (manipulator.work > 0 || manipulator.mode.equals("efficiency") || manipulator.mode.equals("speed")) {
            // Only odd times reach this point, so time % 4 == 1 fires on every other pass, once
            // per four ticks.
            if (level.m_46467_() % 4L == 1L) {
                WorkEffects.manipulator(level, pos, manipulator.mode);
            }
        }
        if (manipulator.mode.equals("efficiency")) {
            // Refund part of any charge drained since the last check
            AspectList charge = NodeApi.snapshot(node).charge();
            for (Aspect aspect : NodeApi.snapshot(node).capacity().getAspects()) {
                int current = charge.getAmount(aspect);
                // A missing entry defaults to the current amount, so the first pass after a reset
                // only records a baseline. For example, last 10 and current 6 gives a coin-flip
                // chance of inserting 4.
                int last = manipulator.previous.getOrDefault(aspect, current);
                if (current < last && level.f_46441_.m_188499_()) NodeApi.insert(node, aspect, last - current, false);
                // The charge is read again after a possible refund, so the refunded amount is not
                // mistaken for a later drain.
                manipulator.previous.put(aspect, NodeApi.snapshot(node).charge().getAmount(aspect));
            }
            return;
        }
        // Together with the odd check, this passes once every 20 ticks, when time mod 20 is 13,
        // which matches the fixed work step of 20.
        if ((level.m_46467_() + 7L) % 20L != 0L) return;
        if (manipulator.mode.equals("speed")) {
            // nextInt(5) == 1 gives a one-in-five chance per cycle of adding 1 of each base
            // aspect.
            if (level.f_46441_.m_188503_(5) == 1) for (Aspect aspect : NodeApi.getBase(node).getAspects()) NodeApi.insert(node, aspect, 1, false);
            return;
        }
        AuraNodeType type = node.permanentType();
        AuraNodeModifier modifier = node.permanentModifier();
        Transform target = transformation(manipulator.mode, type, modifier);
        if (target == null) {
            if (manipulator.work > 0) {
                manipulator.reset();
                manipulator.sync();
            }
            return;
        }
        String key = manipulator.mode + ":" + type + ":" + modifier;
        // Any change in mode, type or modifier restarts the count toward the new target.
        if (!key.equals(manipulator.transition)) {
            manipulator.work = 0;
            manipulator.transition = key;
        }
        manipulator.work += 20;
        // Every 200 work ticks (ten seconds), one orb of a randomly chosen charged aspect appears
        // half a block below the manipulator's centre.
        if (manipulator.mode.equals("destruction") && manipulator.work % 200 == 0) {
            Aspect[] aspects = NodeApi.snapshot(node).charge().getAspects();
            if (aspects.length > 0) level.m_7967_(new AspectOrbEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() - 0.5D, pos.m_123343_() + 0.5D, aspects[level.f_46441_.m_188503_(aspects.length)].unwrap(), 1));
        }
        if (manipulator.work >= target.ticks()) {
            if (target.destroyNode()) level.m_7471_(node.m_58899_(), false);
            else NodeApi.edit(node, NodeApi.getBase(node), target.type(), target.modifier());
            manipulator.reset();
        }
        manipulator.sync();
    }

    public static Transform transformation(String mode, AuraNodeType type, AuraNodeModifier modifier) {
        return switch (mode) {
            case "brightness" -> modifier == null ? change(type, AuraNodeModifier.BRIGHT, 1200) : null;
            // The destruction chain runs no modifier to PALE in 120 s, BRIGHT to no modifier in 60
            // s, any other modifier to FADING in 180 s, and FADING to removal after 360 s (7200
            // ticks).
            case "destruction" -> modifier == AuraNodeModifier.FADING ? new Transform(type, modifier, 20 * 360, true) : change(type, modifier == null ? AuraNodeModifier.PALE : modifier == AuraNodeModifier.BRIGHT ? null : AuraNodeModifier.FADING, modifier == null ? 120 : modifier == AuraNodeModifier.BRIGHT ? 60 : 180);
            case "hunger" -> type == AuraNodeType.NORMAL ? change(AuraNodeType.HUNGRY, modifier, 300) : null;
            case "instability" -> type == AuraNodeType.NORMAL ? change(AuraNodeType.UNSTABLE, modifier, 420) : null;
            case "purity" -> type == AuraNodeType.NORMAL ? change(AuraNodeType.PURE, modifier, 180) : type == AuraNodeType.TAINTED ? change(AuraNodeType.NORMAL, modifier, 1980) : null;
            case "sinister" -> type == AuraNodeType.NORMAL ? change(AuraNodeType.DARK, modifier, 360) : type == AuraNodeType.PURE ? change(AuraNodeType.NORMAL, modifier, 900) : null;
            case "taint" -> type == AuraNodeType.NORMAL ? change(AuraNodeType.TAINTED, modifier, 360) : null;
            // Stability first steps FADING to PALE and PALE to none, and only then returns a
            // changed type to NORMAL; a plain NORMAL node yields null.
            case "stability" -> modifier == AuraNodeModifier.FADING ? change(type, AuraNodeModifier.PALE, 300) : modifier == AuraNodeModifier.PALE ? change(type, null, 600) : switch (type) {
                case DARK -> change(AuraNodeType.NORMAL, modifier, 120);
                case HUNGRY -> change(AuraNodeType.NORMAL, modifier, 30);
                case UNSTABLE -> change(AuraNodeType.NORMAL, modifier, 210);
                case TAINTED -> change(AuraNodeType.NORMAL, modifier, 1800);
                default -> null;
            };
            default -> null;
        };
    }

    /**
     * Converts seconds to ticks; for example, 1200 s becomes 24000 ticks, reached after 1200
     * twenty-tick cycles.
     */
    private static Transform change(AuraNodeType type, AuraNodeModifier modifier, int seconds) { return new Transform(type, modifier, seconds * 20, false); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("Mode", mode);
        tag.m_128359_("Node", nodeIdentity);
        tag.m_128359_("Transition", transition);
        tag.m_128405_("Work", work);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A stored mode that is not registered loads as empty, which turns the manipulator off.
        mode = Content.NODE_MODES.contains(tag.m_128461_("Mode")) ? tag.m_128461_("Mode") : "";
        nodeIdentity = tag.m_128461_("Node");
        transition = tag.m_128461_("Transition");
        // The upper bound of 40000 covers the longest shown duration, 1980 s or 39600 ticks.
        work = Math.max(0, Math.min(40000, tag.m_128451_("Work")));
        // The baseline is never saved, so after loading, efficiency mode records fresh amounts
        // before refunding anything.
        previous.clear();
    }

    @Override
    public CompoundTag m_5995_() { return m_187482_(); }

    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override
    public Packet m_58483_() { return getUpdatePacket(); }

    public record Transform(AuraNodeType type, AuraNodeModifier modifier, int ticks, boolean destroyNode) {}
}
