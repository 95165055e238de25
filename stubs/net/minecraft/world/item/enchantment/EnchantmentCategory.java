// Stand-in for Minecraft's EnchantmentCategory.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

public enum EnchantmentCategory {
    WEAPON { public boolean m_7454_(Item i) { return i instanceof SwordItem; } },
    BREAKABLE { public boolean m_7454_(Item i) { return i.m_41465_(); } };

    public abstract boolean m_7454_(Item item);
}
