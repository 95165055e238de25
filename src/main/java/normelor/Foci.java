/*
 * Runs the behaviour of wand foci chosen by a kind string: activation, experience, drain and flux.
 * Unknown kinds take the default branches. cast takes each click: activation and experience act
 * once on the server, while drain and flux do nothing on the click and do their work in usingTick
 * on every use tick. Each effect is paid for through WandInventory.consume before it runs, and
 * upgrades are read from the focus attached to the wand. Activation keeps its bound block and
 * dimension in the focus tag, which activate and the tooltip read back.
 */
package normelor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;
import tc4revival.aspect.item.ItemStackAspects;
import tc4revival.content.CastingWandItem;
import tc4revival.content.FocusPotency;
import tc4revival.content.FocusUpgrade;
import tc4revival.content.TCArcane;
import tc4revival.content.TCItems;
import tc4revival.content.WandFocusItem;
import tc4revival.content.WandInventory;

import thaumcraft.api.aspects.AspectSelection;
import thaumcraft.api.wands.ItemFocusBasic;
import thaumcraft.api.wands.WandActors;

public final class Foci extends ItemFocusBasic {

    /**
     * Chooses the branch in every switch and equals check below. A kind other than the four
     * handled gets the default colour, prefix and ordo cost.
     */
    private final String kind;

    public Foci(String kind) {
        this.kind = kind;
    }

    /**
     * Every cost and crystal aspect in this class is looked up by id through the catalog's
     * require.
     */
    private static Aspect aspect(String id) {
        return TCAspects.catalog().require(id);
    }

    private static Map<Aspect, Integer> cost(String id, int amount) {
        return Map.of(aspect(id), amount);
    }

    /**
     * Adds the "thaumicbases:" namespace, so "warping" becomes "thaumicbases:warping", and reads
     * that upgrade's level from the stack. Callers treat any level above zero as installed.
     */
    private int upgrade(ItemStack stack, String id) {
        return upgradeLevel(stack, FocusUpgrade.require("thaumicbases:" + id).id);
    }

    public int color(ItemStack stack) {
        return switch (kind) {
            case "activation" -> 0xAAAAAA;
            case "experience" -> 0xF8FFDC;
            case "drain" -> 0x191770;
            default -> 0x64379D;
        };
    }

    public String sortingPrefix() {
        return switch (kind) {
            case "activation" -> "AC";
            case "experience" -> "XP";
            case "drain" -> "DR";
            default -> "FX";
        };
    }

    /**
     * activate and usingTick charge these amounts. The experience branch charges amounts from
     * primals, scaled by the target, instead of this map.
     */
    public Map<Aspect, Integer> costs(ItemStack stack) {
        return switch (kind) {
            case "activation" -> Map.of(aspect("ordo"), 5, aspect("terra"), 10);
            case "experience" -> Map.of(aspect("ordo"), 500, aspect("perditio"), 500);
            case "drain" -> cost("aqua", 5);
            default -> cost("ordo", 5);
        };
    }

    /**
     * True for every kind but activation, which matches usingTick charging drain and flux once per
     * tick.
     */
    public boolean costPerTick(ItemStack stack) {
        return !kind.equals("activation");
    }

    public WandFocusItem.Animation animation(ItemStack stack) {
        return kind.equals("activation") ? WandFocusItem.Animation.WAVE : WandFocusItem.Animation.CHARGE;
    }

    /**
     * Frugal is always offered, and potency is offered to all kinds but drain. Rank 3 adds a pair
     * for experience, drain and flux. At rank 5, an experience focus is offered again whichever
     * rank-3 upgrade it holds. For a flux focus, warping unlocks calming and crystalization
     * repeats. A flux focus with warping at rank 5 gets [FRUGAL, POTENCY, calming].
     */
    public List<FocusUpgrade> upgradesForRank(ItemStack stack, int rank) {
        List<FocusUpgrade> options = new ArrayList<>();
        options.add(FocusUpgrade.FRUGAL);
        if (!kind.equals("drain")) options.add(FocusUpgrade.POTENCY);
        List<String> extra = List.of();
        if (rank == 3) extra = switch (kind) {
            case "experience" -> List.of("vaporizing", "decomposing");
            case "drain" -> List.of("aquatic", "netheric");
            case "flux" -> List.of("warping", "crystalization");
            default -> List.of();
        };
        if (rank == 5) {
            if (kind.equals("experience")) {
                extra = upgrade(stack, "decomposing") > 0 ? List.of("decomposing")
                        : upgrade(stack, "vaporizing") > 0 ? List.of("vaporizing")
                        : List.of("vaporizing", "decomposing");
            }
            if (kind.equals("flux")) {
                extra = upgrade(stack, "warping") > 0 ? List.of("calming")
                        : upgrade(stack, "crystalization") > 0 ? List.of("crystalization")
                        : List.of("warping", "crystalization");
            }
        }
        // Each extra id is resolved with the same namespace prefix used by upgrade, and the
        // returned list is an unmodifiable copy.
        for (String id : extra) options.add(FocusUpgrade.require("thaumicbases:" + id));
        return List.copyOf(options);
    }

    public boolean canApplyUpgrade(ItemStack stack, Player player, FocusUpgrade upgrade, int rank) {
        // An upgrade is accepted only if it is in this rank's option list, so upgradesForRank is
        // the single source of these rules.
        return upgradesForRank(stack, rank).contains(upgrade);
    }

    public InteractionResultHolder<ItemStack> cast(ItemStack wand, Level world, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (kind.equals("drain") || kind.equals("flux")) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(wand);
        }
        // The effects run only for a server player. The result returned below is built the same
        // way whatever branch ran.
        if (player instanceof ServerPlayer server) {
            if (kind.equals("activation")) {
                activate(wand, server, hand, hit);
            } else {
                experience(wand, server, hit);
            }
        }
        return InteractionResultHolder.m_19092_(wand, world.f_46443_);
    }

    /**
     * Every condition must hold, and they are checked in order with short-circuiting. activate,
     * experience and drain call this before touching a block, and mayBreak builds on it.
     */
    private static boolean permitted(ServerPlayer player, BlockPos pos) {
        return player.m_284548_().m_46805_(pos)
                && !player.m_284548_().m_151570_(pos)
                && player.m_284548_().m_7966_(player, pos)
                && player.m_36326_()
                && player.m_36204_(pos, Direction.UP, player.m_21205_());
    }

    private static boolean mayBreak(ServerPlayer player, BlockPos pos) {
        // Adds Forge's block-break event, whose negative return means a handler cancelled the
        // break.
        return permitted(player, pos)
                && ForgeHooks.onBlockBreakEvent(player.m_284548_(),
                player.f_8941_.m_9290_(), player, pos) >= 0;
    }

    private void activate(ItemStack wand, ServerPlayer player, InteractionHand hand, BlockHitResult hit) {
        ItemStack focus = attached(wand);
        CompoundTag tag = focus.m_41784_();
        // Sneaking binds the focus to the aimed block and its dimension once a flat 100 ordo is
        // paid. The changed tag is then stored on the wand through attach.
        if (player.m_6144_()) {
            if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK && WandInventory.consume(player, cost("ordo", 100))) {
                tag.m_128356_("Target", hit.m_82425_().m_121878_());
                tag.m_128359_("Dimension", player.m_9236_().m_46472_().m_135782_().toString());
                attach(wand, focus);
                player.m_21011_(hand, true);
            }
            return;
        }
        // An unbound focus returns here without charging anything.
        if (!tag.m_128441_("Target")) return;
        BlockPos target = BlockPos.m_122022_(tag.m_128454_("Target"));
        // Payment comes first. The range, dimension and permission checks below return after it
        // has been taken.
        if (!WandInventory.consume(player, costs(focus))) return;
        // Reach grows with wand potency: potency 0.5 gives 32 × 1.5 = 48 blocks. Comparing with
        // 48² = 2304 against the squared distance avoids a square root.
        double reach = 32.0 * (((CastingWandItem) wand.m_41720_()).focusPotency(wand, player) + 1.0F);
        if (player.m_20275_(target.m_123341_(), target.m_123342_(), target.m_123343_())
                > reach * reach) {
            player.m_5661_(Component.m_237115_("tb.txt.tooFar"), false);
            return;
        }
        // The stored dimension string must match the current one exactly, so a binding made in one
        // dimension never fires from another.
        if (!tag.m_128461_("Dimension").equals(player.m_9236_().m_46472_().m_135782_().toString())) {
            player.m_5661_(Component.m_237115_("tb.txt.wrongDimension"), false);
            return;
        }
        if (!permitted(player, target)) return;
        // A made-up hit on the bound block with the DOWN face, used both for the event and for the
        // block's own handler.
        BlockHitResult remote = new BlockHitResult(target.m_252807_(), Direction.DOWN, target, false);
        // Posting the Forge right-click event lets other handlers cancel or deny the remote use
        // before the block state is invoked.
        var clickEvent = new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(
                player, hand, target, remote);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(clickEvent);
        if (clickEvent.isCanceled() || clickEvent.getUseBlock() == net.minecraftforge.eventbus.api.Event.Result.DENY) return;
        player.m_9236_().m_8055_(target).m_60664_(player.m_9236_(), player, hand, remote);
    }

    /**
     * Floors the wanted amount and clamps it to 0 to Integer.MAX_VALUE, so 250.7 gives 250. It
     * puts that same amount on each aspect the "thaumcraft:focus_cost" selection returns, in
     * selection order.
     */
    private static Map<Aspect, Integer> primals(double wanted) {
        int value = (int) Math.min(Integer.MAX_VALUE, Math.max(0, Math.floor(wanted)));
        Map<Aspect, Integer> costs = new LinkedHashMap<>();
        for (Aspect aspect : AspectSelection.select(TCAspects.catalog(), "thaumcraft:focus_cost")) {
            costs.put(aspect, value);
        }
        return costs;
    }

    /**
     * With decomposing installed, an entity near the line of sight is tried first. If no living
     * target is found or paid for, the block path runs instead.
     */
    private void experience(ItemStack wand, ServerPlayer player, BlockHitResult hit) {
        ServerLevel level = player.m_284548_();
        ItemStack focus = attached(wand);
        int decomposing = upgrade(focus, "decomposing");
        int vaporizing = upgrade(focus, "vaporizing");
        int potency = FocusPotency.discrete(
                ((CastingWandItem) wand.m_41720_()).focusPotency(wand, player), level.f_46441_);
        if (decomposing > 0) {
            Vec3 eye = player.m_146892_().m_82549_(player.m_20154_());
            // Candidates come from a box built from the eye position and look vector, filtered by
            // WandActors.canDecompose. One of them is picked at random.
            List<Entity> targets = level.m_6249_(player, new AABB(eye, eye).m_82400_(0.3),
                    e -> WandActors.canDecompose(player, e));
            if (!targets.isEmpty()) {
                Entity target = targets.get(level.f_46441_.m_188503_(targets.size()));
                if (target instanceof LivingEntity living) {
                    // Players, bosses and blacklisted entities stop the cast entirely
                    if (target instanceof Player
                            || target instanceof EnderDragon
                            || target instanceof WitherBoss
                            || target.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                            new ResourceLocation("forge", "bosses")))
                            || target.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                            new ResourceLocation("thaumicbases", "decomposition_blacklist")))) {
                        return;
                    }
                    double health = living.m_21223_();
                    // The cost per primal is health × 100 / decomposing level: 20 health at level
                    // 2 costs 1000 of each. If the payment fails, control falls through to the
                    // block path.
                    if (health > 0 && WandInventory.consume(player, primals(health * 100.0 / decomposing))) {
                        // Damage of Float.MAX_VALUE. The orb is worth floor(health × 3), so 20
                        // health gives 60, and it spawns only when the damage call reports a hit
                        // and the check after it passes.
                        boolean hurt = living.m_6469_(level.m_269111_().m_269341_(), Float.MAX_VALUE);
                        if (hurt && !living.m_6084_()) {
                            ExperienceOrb.m_147082_(level, living.m_20182_(),
                                    (int) Math.min(Integer.MAX_VALUE, Math.floor(health * 3.0)));
                        }
                        // Once paid, the cast ends here even if the damage did not land.
                        return;
                    }
                }
            }
        }
        // The block path needs a block hit. A miss or an entity hit ends the cast without cost.
        if (hit == null || hit.m_6662_() != HitResult.Type.BLOCK) return;
        BlockPos pos = hit.m_82425_();
        if (!permitted(player, pos)) return;
        BlockState state = level.m_8055_(pos);
        float hardness = state.m_60800_(level, pos);
        // Hardness of zero or below, or a non-finite value, is rejected before anything is
        // charged. Hardness 1.5 then costs 150 of each primal.
        if (hardness <= 0 || !Float.isFinite(hardness) || !mayBreak(player, pos)) return;
        if (!WandInventory.consume(player, primals(hardness * 100.0F))) return;
        // The block's own experience drop, with potency passed in. When a block gives none,
        // potency + 1 is used instead, so stone at potency 1 yields 2.
        int experience = state.getExpDrop(level, level.f_46441_, pos, potency, 0);
        if (experience <= 0) experience = potency + 1;
        // Vaporizing at level 1 works on a coin flip, and at level 2 or higher it always works.
        // The aspects are resolved before the block is removed.
        AspectAmounts aspects = vaporizing > 0 && (vaporizing > 1 || level.f_46441_.m_188499_())
                ? ItemStackAspects.resolve(new ItemStack(state.m_60734_())).orElse(null) : null;
        // If removal fails, no crystals or experience are produced, although the primals are
        // already spent.
        if (!level.m_7471_(pos, false)) return;
        level.m_46796_(2001, pos, Block.m_49956_(state));
        // One crystal is dropped per aspect with a positive amount, and each crystal stores that
        // aspect's whole amount.
        if (aspects != null) {
            for (var aspect : aspects.aspects()) {
                int amount = aspects.amount(aspect);
                if (amount > 0) {
                    ItemStack crystal
                            = TCItems.ESSENCE_CRYSTAL.get().of(aspect, 1);
                    TCItems.ESSENCE_CRYSTAL.get().setStoredAspects(crystal,
                            new AspectAmounts().add(aspect, amount));
                    Block.m_49840_(level, pos, crystal);
                }
            }
        }
        // The experience is doubled, after clamping to Integer.MAX_VALUE / 2 so the product cannot
        // overflow. The stone example above gives an orb of 4.
        ExperienceOrb.m_147082_(level, pos.m_252807_(), Math.min(Integer.MAX_VALUE / 2, experience) * 2);
        player.m_21011_(player.m_7655_(), true);
    }

    public void usingTick(ItemStack wand, Player player, int remaining) {
        if (!(player instanceof ServerPlayer server)) return;
        ItemStack focus = attached(wand);
        // The kind's cost is charged on every tick. A failed charge ends this tick's work before
        // drain or flux runs.
        if (!WandInventory.consume(player, costs(focus))) {
            player.m_5810_();
            return;
        }
        if (kind.equals("drain")) drain(server, focus);
        else if (kind.equals("flux")) flux(server, focus, wand);
    }

    private static void beam(ServerLevel level, Player player, Vec3 end, int color) {
        // Draws a beam from the player to the given end point in the given colour.
        thaumcraft.api.fx.LegacyEffects.wandBeam(player, end, 0, color, 1.0F, false);
    }

    private void drain(ServerPlayer player, ItemStack focus) {
        ServerLevel level = player.m_284548_();
        Vec3 eye = player.m_146892_();
        // A ray from the eyes along the look vector for the player's block reach, stopping on
        // source fluids only.
        BlockHitResult hit = level.m_45547_(new ClipContext(eye,
                eye.m_82549_(player.m_20154_().m_82490_(player.getBlockReach())),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, player));
        if (hit.m_6662_() != HitResult.Type.BLOCK) return;
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        boolean water = state.m_60713_(Blocks.f_49990_);
        boolean lava = state.m_60713_(Blocks.f_49991_);
        // Only water or lava whose fluid state passes the check is drained, and only where
        // permitted.
        if ((!water && !lava) || !state.m_60819_().m_76170_() || !permitted(player, pos)) return;
        int aquatic = upgrade(focus, "aquatic");
        boolean netheric = upgrade(focus, "netheric") > 0;
        // Lava needs the netheric upgrade. Without it the beam is not even drawn.
        if (lava && !netheric) return;
        beam(level, player, hit.m_82450_(), water ? 0x5555FF : 0xFF5555);
        // Removal happens on ticks divisible by 5, except for water with aquatic installed, which
        // is drained every tick. Water at tick 7 without aquatic draws the beam and stops here.
        if (player.f_19797_ % 5 != 0 && (!water || aquatic <= 0)) return;
        if (!mayBreak(player, pos)) return;
        // Each lava removal also costs 3 ignis on top of the per-tick aqua.
        if (lava && !WandInventory.consume(player, cost("ignis", 3))) return;
        if (!level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2)) return;
        level.m_46796_(2001, pos, Block.m_49956_(state));
        // A 40% roll drops a crystal, then a 10% roll picks venenum over aqua. Overall that is 4%
        // venenum and 36% aqua per drained water block.
        if (water && aquatic > 0 && level.f_46441_.m_188500_() < 0.4) {
            Block.m_49840_(level, pos, TCItems.ESSENCE_CRYSTAL.get().of(aspect(
                    level.f_46441_.m_188500_() < 0.1 ? "venenum" : "aqua"), 1));
        }
    }

    private void flux(ServerPlayer player, ItemStack focus, ItemStack wand) {
        ServerLevel level = player.m_284548_();
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        beam(level, player, eye.m_82549_(look.m_82490_(2)), 0xFF00FF);
        float potency = ((CastingWandItem) wand.m_41720_()).focusPotency(wand, player);
        // The gap between removals shrinks with potency: potency 1.5 gives ceil(7) = 7 ticks, and
        // potency 5 or more is clamped to every tick.
        int interval = Math.max(1, (int) Math.ceil(10.0F - potency * 2.0F));
        if (player.f_19797_ % interval != 0) return;
        // Walks along the look ray for the player's block reach and returns the first loaded
        // position holding flux gas or flux goo, or null if the ray finds none.
        BlockPos pos = BlockGetter.m_151361_(eye, eye.m_82549_(look.m_82490_(player.getBlockReach())),
                level, (world, position) -> {
                    if (!world.m_46805_(position)) return null;
                    BlockState state = world.m_8055_(position);
                    return state.m_60713_(TCArcane.FLUX_GAS.get())
                            || state.m_60713_(TCArcane.FLUX_GOO.get()) ? position.m_7949_() : null;
                }, world -> null);
        if (pos == null) return;
        BlockState state = level.m_8055_(pos);
        if (!mayBreak(player, pos)) return;
        if (!level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2)) return;
        level.m_46796_(2001, pos, Block.m_49956_(state));
        int calming = upgrade(focus, "calming");
        int warping = upgrade(focus, "warping");
        // Calming takes precedence over warping. It removes 1 warp, with a 40% chance to also
        // remove 1 sticky warp. Warping adds 1 warp, with a 10% chance of 1 sticky warp.
        if (calming > 0) {
            thaumcraft.api.ThaumcraftApiHelper.addWarpToPlayer(player, -1, true);
            if (level.f_46441_.m_188500_() <= 0.4) {
                thaumcraft.api.ThaumcraftApiHelper.addStickyWarpToPlayer(player, -1);
            }
        } else if (warping > 0) {
            thaumcraft.api.ThaumcraftApiHelper.addWarpToPlayer(player, 1, true);
            if (level.f_46441_.m_188500_() <= 0.1) {
                thaumcraft.api.ThaumcraftApiHelper.addStickyWarpToPlayer(player, 1);
            }
        }
        int crystalization = upgrade(focus, "crystalization");
        if (crystalization > 0) {
            List<Aspect> all = TCAspects.catalog().all();
            // Crystalization at level 1 always gives potentia. Higher levels pick a uniformly
            // random aspect from the whole catalog.
            Aspect aspect = crystalization == 1 ? aspect("potentia")
                    : all.get(level.f_46441_.m_188503_(all.size()));
            Block.m_49840_(level, pos, TCItems.ESSENCE_CRYSTAL.get().of(aspect, 1));
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @javax.annotation.Nullable Level level,
            List<Component> lines, TooltipFlag flag) {
        super.m_7373_(stack, level, lines, flag);
        // Only a bound activation focus shows its target coordinates and the raw dimension string
        // stored by activate.
        if (kind.equals("activation") && stack.m_41782_() && stack.m_41783_().m_128441_("Target")) {
            BlockPos pos = BlockPos.m_122022_(stack.m_41783_().m_128454_("Target"));
            lines.add(Component.m_237113_("X: " + pos.m_123341_() + " Y: "
                    + pos.m_123342_() + " Z: " + pos.m_123343_()));
            lines.add(Component.m_237113_(stack.m_41783_().m_128461_("Dimension")));
        }
    }
}
