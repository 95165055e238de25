// Stand-in for the magic mod's ItemFocusBasic.
package thaumcraft.api.wands;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import tc4revival.aspect.Aspect;
import tc4revival.content.*;

public class ItemFocusBasic extends Item {
    public ItemFocusBasic() { super(new Item.Properties().m_41487_(1)); }

    public static int upgradeLevel(ItemStack focus, ResourceLocation id) {
        return focus.m_41782_() ? focus.m_41783_().m_128469_("Upgrades").m_128451_(id.toString()) : 0;
    }

    public static void setUpgrade(ItemStack focus, FocusUpgrade upgrade, int level) {
        CompoundTag tag = focus.m_41784_(), upgrades = tag.m_128469_("Upgrades");
        upgrades.m_128405_(upgrade.id.toString(), level);
        tag.m_128365_("Upgrades", upgrades);
    }

    public static ItemStack attached(ItemStack wand) {
        return wand.m_41782_() && wand.m_41783_().m_128441_("Focus") ? ItemStack.m_41712_(wand.m_41783_().m_128469_("Focus")) : ItemStack.f_41583_;
    }

    public static void attach(ItemStack wand, ItemStack focus) {
        if (focus.m_41619_()) wand.m_41784_().m_128473_("Focus");
        else wand.m_41784_().m_128365_("Focus", focus.m_41739_(new CompoundTag()));
    }

    public InteractionResultHolder<ItemStack> cast(ItemStack wand, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResultHolder.m_19098_(wand);
    }
    public void usingTick(ItemStack wand, Player player, int remaining) {}
    public Map<Aspect, Integer> costs(ItemStack focus) { return Map.of(); }
    public boolean costPerTick(ItemStack focus) { return false; }
    public int color(ItemStack focus) { return 0xFFFFFF; }
    public String sortingPrefix() { return ""; }
    public WandFocusItem.Animation animation(ItemStack focus) { return WandFocusItem.Animation.WAVE; }
    public List<FocusUpgrade> upgradesForRank(ItemStack focus, int rank) { return List.of(FocusUpgrade.FRUGAL, FocusUpgrade.POTENCY); }
    public boolean canApplyUpgrade(ItemStack focus, Player player, FocusUpgrade upgrade, int rank) { return upgradesForRank(focus, rank).contains(upgrade); }
}
