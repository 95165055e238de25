// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static CompoundTag m_182443_(ResourceLocation id, int level) {
        var tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        // The level is written as an int here, unlike Minecraft, which stores "lvl" as a short.
        tag.m_128405_("lvl", level);
        return tag;
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return m_44831_(stack).getOrDefault(enchantment, 0); }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        var list = stack.m_41785_();
        for (int i = 0; i < list.size(); i++) {
            var t = list.m_128728_(i);
            var e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(t.m_128461_("id")));
            // putIfAbsent keeps the first entry for a repeated id, unlike Minecraft, where a later
            // entry replaces it.
            if (e != null) map.putIfAbsent(e, Math.max(0, Math.min(255, t.m_128451_("lvl"))));
        }
        return map;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        var list = new ListTag();
        enchantments.forEach((e, level) -> { if (e != null && level > 0) list.add(m_182443_(ForgeRegistries.ENCHANTMENTS.getKey(e), level)); });
        if (!list.isEmpty()) stack.m_41784_().m_128365_("Enchantments", list);
        else if (stack.m_41782_()) stack.m_41783_().m_128473_("Enchantments");
    }
}
