// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        var craft = new SimpleContainer(5);
        for (int i = 0; i < 5; i++) m_38897_(new Slot(craft, i, 0, 0));
        for (int i = 39; i > 35; i--) m_38897_(new Slot(inventory, i, 0, 0));
        for (int i = 9; i < 45; i++) m_38897_(new Slot(inventory, i % 36, 0, 0));
        m_38897_(new Slot(inventory, 40, 0, 0));
    }

    public boolean m_6875_(Player player) { return true; }

    public ItemStack m_7648_(Player player, int index) {
        var slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        // Unlike Minecraft, slots 0 to 8 (crafting and armor) give empty here instead of moving to
        // the inventory, and armor is never sent to armor slots.
        if (stack.m_41619_() || index < 9 || !(index < 36 ? m_38903_(stack, 36, 45, false) : m_38903_(stack, 9, 36, false))) return ItemStack.f_41583_;
        slot.m_6654_();
        return copy;
    }
}
