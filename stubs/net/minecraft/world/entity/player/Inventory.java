// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_), f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_), f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { f_35978_ = player; }
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_6643_() { return 41; }
    public boolean m_7983_() { return List.of(f_35974_, f_35975_, f_35976_).stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }
    private List<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_; }
    private int local(int slot) { return slot - (slot < 36 ? 0 : slot < 40 ? 36 : 40); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 41 ? list(slot).get(local(slot)) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < 41) list(slot).set(local(slot), stack); }
    public ItemStack m_7407_(int slot, int count) { return ContainerHelper.m_18969_(list(slot), local(slot), count); }
    public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(list(slot), local(slot)); }
    public void m_6596_() {}
    /**
     * Always true here, unlike Minecraft, which refuses a removed player or one more than 8 blocks
     * away.
     */
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { f_35974_.clear(); f_35975_.clear(); f_35976_.clear(); }

    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (int i = -2; i < 36 && !stack.m_41619_() && stack.m_41753_(); i++) {
            ItemStack in = m_8020_(i == -2 ? f_35977_ : i == -1 ? 40 : i);
            int n = Math.min(stack.m_41613_(), Math.min(in.m_41741_(), m_6893_()) - in.m_41613_());
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && n > 0) { in.m_41769_(n); stack.m_41774_(n); }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(stack.m_41741_()));
        return stack.m_41613_() < before;
    }

    public void m_36068_() {
        for (int i = 0; i < 41; i++) if (!m_8020_(i).m_41619_()) m_8020_(i).m_41720_().m_6883_(m_8020_(i), f_35978_.m_9236_(), f_35978_, local(i), i == f_35977_);
    }
}
