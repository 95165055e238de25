// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int id) { this.menuType = menuType; }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    /**
     * Data slots are not tracked here, unlike Minecraft, which keeps them synced to the client.
     */
    protected void m_38884_(ContainerData data) {}
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    /**
     * Empty here, so a carried stack stays in the menu on close, unlike Minecraft, which returns
     * or drops it for the player.
     */
    public void m_6877_(Player player) {}

    public static int m_38938_(Container container) {
        if (container == null) return 0;
        int used = 0;
        float f = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            var s = container.m_8020_(i);
            if (!s.m_41619_()) { f += (float) s.m_41613_() / Math.min(container.m_6893_(), s.m_41741_()); used++; }
        }
        return (int) Math.floor(f / container.m_6643_() * 14) + (used > 0 ? 1 : 0);
    }

    /**
     * Only pickup, quick-move and swap clicks are handled here, unlike Minecraft, which also
     * handles throwing, cloning, drag-crafting and pickup-all.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (slotId == -999 && type == ClickType.PICKUP) {
            player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
            if (button == 0) carried = ItemStack.f_41583_;
        }
        if (slotId < 0) return;
        Slot slot = f_38839_.get(slotId);
        var in = slot.m_7993_();
        int n = button == 0 ? carried.m_41613_() : 1;
        if (type == ClickType.QUICK_MOVE) {
            if (slot.m_8010_(player)) for (ItemStack m = m_7648_(player, slotId); !m.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), m); m = m_7648_(player, slotId)) {}
        } else if (type == ClickType.PICKUP) {
            if (in.m_41619_()) carried = slot.m_150656_(carried, n);
            else if (slot.m_8010_(player)) {
                if (carried.m_41619_()) slot.m_150641_(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2, Integer.MAX_VALUE, player).ifPresent(s -> { carried = s; slot.m_142406_(player, s); });
                else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(in, carried)) carried = slot.m_150656_(carried, n);
                    else if (carried.m_41613_() <= slot.m_5866_(carried)) { slot.m_5852_(carried); carried = in; }
                } else if (ItemStack.m_150942_(in, carried))
                    slot.m_150641_(in.m_41613_(), carried.m_41741_() - carried.m_41613_(), player).ifPresent(s -> { carried.m_41769_(s.m_41613_()); slot.m_142406_(player, s); });
            }
            slot.m_6654_();
        } else if (type == ClickType.SWAP) {
            var inv = player.m_150109_();
            var hot = inv.m_8020_(button);
            if (hot.m_41619_()) {
                if (!in.m_41619_() && slot.m_8010_(player)) { inv.m_6836_(button, in); slot.m_5852_(ItemStack.f_41583_); slot.m_142406_(player, in); }
            } else if (in.m_41619_() ? slot.m_5857_(hot) : slot.m_8010_(player) && slot.m_5857_(hot)) {
                int max = slot.m_5866_(hot);
                if (hot.m_41613_() > max) slot.m_5852_(hot.m_41620_(max));
                else { inv.m_6836_(button, in); slot.m_5852_(hot); }
                if (!in.m_41619_()) {
                    slot.m_142406_(player, in);
                    if (hot.m_41613_() > 0 && inv.m_8020_(button) == hot) { inv.m_36054_(in); player.m_36176_(in, true); }
                }
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = stack.m_41753_() ? 0 : 1; pass < 2; pass++)
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                var in = slot.m_7993_();
                int n = Math.min(stack.m_41613_(), slot.m_5866_(in) - in.m_41613_());
                if (pass > 0) {
                    if (in.m_41619_() && slot.m_5857_(stack)) { slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_()))); slot.m_6654_(); return true; }
                } else if (!in.m_41619_() && ItemStack.m_150942_(stack, in) && n > 0) { stack.m_41774_(n); in.m_41769_(n); slot.m_6654_(); moved = true; }
            }
        return moved;
    }
}
