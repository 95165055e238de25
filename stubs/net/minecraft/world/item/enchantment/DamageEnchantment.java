// Stand-in for Minecraft's DamageEnchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class DamageEnchantment extends Enchantment {
    /**
     * type is ignored here; Minecraft uses it to pick which mobs take bonus damage.
     */
    public DamageEnchantment(Rarity rarity, int type, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.WEAPON, slots); }
    public int m_6586_() { return 5; }
    public boolean m_5975_(Enchantment other) { return !(other instanceof DamageEnchantment); }
}
