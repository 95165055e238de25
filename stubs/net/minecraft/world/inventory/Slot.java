// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public int f_40219_;

    /**
     * x and y are ignored, while Minecraft stores them as the slot's screen position.
     */
    public Slot(Container container, int slot, int x, int y) { f_40218_ = container; this.slot = slot; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { f_40218_.m_6596_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    public int m_6641_() { return f_40218_.m_6893_(); }
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }

    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        var in = m_7993_();
        int n = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - in.m_41613_());
        if (in.m_41619_()) m_5852_(stack.m_41620_(n));
        else if (ItemStack.m_150942_(in, stack)) { stack.m_41774_(n); in.m_41769_(n); m_5852_(in); }
        return stack;
    }

    public Optional<ItemStack> m_150641_(int count, int limit, Player player) {
        // Minecraft also refuses when the player may not modify the slot and the limit is below
        // its count; that check is skipped here.
        if (!m_8010_(player)) return Optional.empty();
        var taken = f_40218_.m_7407_(slot, Math.min(count, limit));
        if (taken.m_41619_()) return Optional.empty();
        if (m_7993_().m_41619_()) m_5852_(ItemStack.f_41583_);
        return Optional.of(taken);
    }
}
