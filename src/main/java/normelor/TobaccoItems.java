/*
 * Smoking items. When a Pipe is used, it looks through the player's inventory for the first Dose;
 * on the server it calls that dose's smoke and takes one from its stack. smoke turns the dose kind
 * into a potion effect lasting 1200 ticks, or 2400 from a silverwood pipe; sanity is the exception
 * and removes warp instead. The Mortar is a separate crafting tool that comes back into the grid
 * after each craft.
 */
package normelor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tc4revival.content.TCEffects;

import thaumcraft.api.ThaumcraftApiHelper;

/** Tobacco doses, the pipes that smoke them and the mortar that grinds the leaves. */
public final class TobaccoItems {
    /** A dose of tobacco; smoking it gives the effect of its kind. */
    public static final class Dose extends Item {
        /**
         * Set at construction; a kind not matched in smoke gives the default effect f_19605_.
         */
        public final String kind;

        public Dose(String kind) {
            super(new Item.Properties());
            this.kind = kind;
        }

        public void smoke(Player player, boolean silverwood) {
            // Sanity calms the mind: one temporary warp less instead of an effect.
            if (kind.equals("sanity")) {
                ThaumcraftApiHelper.addWarpToPlayer(player, -1, true);
                // Returns before the switch, so a sanity dose gives no potion effect and the
                // pipe's silverwood flag makes no difference to it.
                return;
            }
            // Maps kind to effect: "tainted" takes its effect from TCEffects, the rest use vanilla
            // MobEffects, and an unknown kind falls to f_19605_, the same effect the rosehip syrup
            // gives.
            MobEffect effect = switch (kind) {
                case "eldritch" -> MobEffects.f_19611_;
                case "fighting" -> MobEffects.f_19600_;
                case "hunger" -> MobEffects.f_19618_;
                case "knowledge" -> MobEffects.f_19621_;
                case "mining" -> MobEffects.f_19598_;
                case "tainted" -> TCEffects.FLUX_TAINT.get();
                case "wispy" -> MobEffects.f_19591_;
                default -> MobEffects.f_19605_;
            };
            // A silverwood pipe's smoke lasts twice as long.
            player.m_7292_(new MobEffectInstance(effect, silverwood ? 2400 : 1200));
        }
    }

    /** Smokes the first dose found in the player's inventory. */
    public static final class Pipe extends Item {
        /**
         * Whether this pipe doubles effect durations; passed on to Dose.smoke.
         */
        private final boolean silverwood;

        public Pipe(boolean silverwood) {
            super(new Item.Properties().m_41487_(1));
            this.silverwood = silverwood;
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
            ItemStack pipe = player.m_21120_(hand);
            Inventory inventory = player.m_150109_();
            // Slots are scanned from 0 upward, so the dose in the lowest-numbered slot is smoked;
            // the pipe itself is never a Dose and is passed over.
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                ItemStack stack = inventory.m_8020_(slot);
                if (stack.m_41720_() instanceof Dose dose) {
                    // The client only reports success; smoking and shrinking the dose happen once,
                    // on the server.
                    if (!level.f_46443_) {
                        dose.smoke(player, silverwood);
                        stack.m_41774_(1);
                    }
                    // The result is sided on the client flag, and returning here ends the scan, so
                    // one use smokes exactly one dose.
                    return InteractionResultHolder.m_19092_(pipe, level.f_46443_);
                }
            }
            // Fails when no dose is anywhere in the inventory.
            return InteractionResultHolder.m_19100_(pipe);
        }
    }

    /** A grinding tool that stays in the crafting grid. */
    public static final class Mortar extends Item {
        public Mortar() {
            super(new Item.Properties().m_41487_(1));
        }

        @Override
        public boolean hasCraftingRemainingItem(ItemStack stack) {
            return true;
        }

        @Override
        public ItemStack getCraftingRemainingItem(ItemStack stack) {
            // A fresh mortar is returned for each craft, so the tag or damage of the one used is
            // not carried over.
            return new ItemStack(this);
        }
    }

    private TobaccoItems() {}
}
