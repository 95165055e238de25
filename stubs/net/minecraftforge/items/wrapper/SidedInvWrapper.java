// Stand-in for Forge's SidedInvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

public class SidedInvWrapper extends InvWrapper {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        super(inv);
        this.inv = inv;
        this.side = side;
    }

    @Override protected int slot(int slot) { int[] slots = inv.m_7071_(side); return slot >= 0 && slot < slots.length ? slots[slot] : -1; }
    @Override protected boolean canInsert(int slot, ItemStack stack) { return inv.m_7155_(slot, stack, side); }
    @Override protected boolean canExtract(int slot, ItemStack stack) { return inv.m_7157_(slot, stack, side); }
}
