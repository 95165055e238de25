// Stand-in for Forge's InvWrapper.
package net.minecraftforge.items.wrapper;

import java.util.Objects;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    protected int slot(int slot) { return slot; }
    protected boolean canInsert(int slot, ItemStack stack) { return true; }
    protected boolean canExtract(int slot, ItemStack stack) { return true; }

    private static ItemStack withCount(ItemStack stack, int count) { return count <= 0 ? ItemStack.f_41583_ : stack.m_255036_(count); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int s = slot(slot);
        if (stack.m_41619_() || s < 0 || !canInsert(s, stack) || !inv.m_7013_(s, stack)) return stack;
        ItemStack old = inv.m_8020_(s);
        if (!old.m_41619_() && (old.m_41720_() != stack.m_41720_() || !Objects.equals(old.m_41783_(), stack.m_41783_()))) return stack;
        int moved = Math.min(Math.min(stack.m_41741_(), inv.m_6893_()) - old.m_41613_(), stack.m_41613_());
        if (moved <= 0) return stack;
        if (!simulate) {
            inv.m_6836_(s, withCount(stack, old.m_41613_() + moved));
            inv.m_6596_();
        }
        return withCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int s = slot(slot);
        ItemStack old = s < 0 ? ItemStack.f_41583_ : inv.m_8020_(s);
        if (amount <= 0 || old.m_41619_() || !canExtract(s, old)) return ItemStack.f_41583_;
        if (simulate) return withCount(old, Math.min(amount, old.m_41613_()));
        ItemStack taken = inv.m_7407_(s, Math.min(amount, old.m_41613_()));
        inv.m_6596_();
        return taken;
    }
}
