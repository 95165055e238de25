// Stand-in for the magic mod's WandInventory.
package tc4revival.content;

import java.util.*;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import tc4revival.aspect.Aspect;
import thaumcraft.api.IVisDiscountGear;
import thaumcraft.api.wands.ItemFocusBasic;

public final class WandInventory {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public static boolean consume(Player player, Map<Aspect, Integer> costs) {
        ItemStack wand = player.m_21205_();
        if (!(wand.m_41720_() instanceof CastingWandItem)) return false;
        int frugal = ItemFocusBasic.upgradeLevel(ItemFocusBasic.attached(wand), FocusUpgrade.FRUGAL.id);
        List<ItemStack> gear = new ArrayList<>();
        for (EquipmentSlot slot : ARMOR) gear.add(player.m_6844_(slot));
        // Carried gear that is not armour (bracelets) counts as worn.
        for (ItemStack carried : player.m_150109_().f_35974_) if (!(carried.m_41720_() instanceof ArmorItem)) gear.add(carried);
        Map<Aspect, Integer> due = new LinkedHashMap<>();
        for (Map.Entry<Aspect, Integer> cost : costs.entrySet()) {
            int discount = 10 * frugal;
            for (ItemStack worn : gear) {
                if (worn.m_41720_() instanceof IVisDiscountGear discounting)
                    discount += discounting.getVisDiscount(worn, player, thaumcraft.api.aspects.Aspect.wrap(cost.getKey()));
            }
            int pay = (int) ((long) cost.getValue() * Math.max(0, 100 - discount) / 100);
            if (pay <= 0) continue;
            if (CastingWandItem.vis(wand, cost.getKey()) < pay) return false;
            due.put(cost.getKey(), pay);
        }
        due.forEach((aspect, pay) -> CastingWandItem.setVis(wand, aspect, CastingWandItem.vis(wand, aspect) - pay));
        return true;
    }
}
