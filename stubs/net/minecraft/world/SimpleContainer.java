// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    public final NonNullList<ItemStack> f_19147_;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) { f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public void m_19164_(ContainerListener listener) { listeners.add(listener); }
    public int m_6643_() { return f_19147_.size(); }
    public boolean m_7983_() { return f_19147_.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < m_6643_() ? f_19147_.get(slot) : ItemStack.f_41583_; }
    public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(f_19147_, slot); }
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { f_19147_.clear(); m_6596_(); }
    public void m_6596_() { for (ContainerListener l : listeners) l.m_5757_(this); }

    public ItemStack m_7407_(int slot, int count) {
        var stack = ContainerHelper.m_18969_(f_19147_, slot, count);
        if (!stack.m_41619_()) m_6596_();
        return stack;
    }

    public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
}
