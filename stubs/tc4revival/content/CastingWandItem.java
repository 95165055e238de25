// Stand-in for the magic mod's CastingWandItem.
package tc4revival.content;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import tc4revival.aspect.Aspect;
import thaumcraft.api.wands.*;

public class CastingWandItem extends Item {
    public CastingWandItem() { super(new Item.Properties().m_41487_(1)); }

    public static int vis(ItemStack wand, Aspect aspect) {
        return wand.m_41782_() ? wand.m_41783_().m_128469_("Vis").m_128451_(aspect.tag()) : 0;
    }

    public static void setVis(ItemStack wand, Aspect aspect, int amount) {
        CompoundTag tag = wand.m_41784_(), vis = tag.m_128469_("Vis");
        vis.m_128405_(aspect.tag(), Math.max(0, amount));
        tag.m_128365_("Vis", vis);
    }

    public float focusPotency(ItemStack wand, Player player) {
        return 0.2F * ItemFocusBasic.upgradeLevel(ItemFocusBasic.attached(wand), FocusUpgrade.POTENCY.id);
    }

    private static ItemFocusBasic focus(ItemStack wand) {
        return ItemFocusBasic.attached(wand).m_41720_() instanceof ItemFocusBasic focus ? focus : null;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack wand = player.m_21120_(hand);
        ItemFocusBasic focus = focus(wand);
        if (focus == null) return InteractionResultHolder.m_19098_(wand);
        Vec3 eye = player.m_146892_();
        BlockHitResult hit = level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(player.getBlockReach())),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        return focus.cast(wand, level, player, hand, hit.m_6662_() == HitResult.Type.BLOCK ? hit : null);
    }

    @Override
    public void m_5929_(Level level, LivingEntity user, ItemStack wand, int remaining) {
        ItemFocusBasic focus = focus(wand);
        if (focus != null && user instanceof Player player) focus.usingTick(wand, player, remaining);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResult onItemUseFirst(ItemStack wand, UseOnContext context) {
        return context.m_43725_().m_7702_(context.m_8083_()) instanceof IWandable wandable ? wandable.onWandUseFirst(wand, context) : InteractionResult.PASS;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) { return onItemUseFirst(context.m_43722_(), context); }
}
