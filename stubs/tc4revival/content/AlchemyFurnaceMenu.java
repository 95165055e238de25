// Stand-in for the magic mod's AlchemyFurnaceMenu.
package tc4revival.content;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public class AlchemyFurnaceMenu extends AbstractContainerMenu {
    private final Container container;
    public final ContainerData data;

    public AlchemyFurnaceMenu(int id, Inventory inventory) { this(id, inventory, new SimpleContainer(2), new SimpleContainerData(5)); }

    public AlchemyFurnaceMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(TCArcane.ALCHEMY_FURNACE_MENU.get(), id);
        this.container = container;
        this.data = data;
        for (int i = 0; i < 2; i++) {
            final int slot = i;
            m_38897_(new Slot(container, i, 80, i == 0 ? 10 : 48) {
                @Override public boolean m_5857_(ItemStack stack) { return container.m_7013_(slot, stack); }
            });
        }
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) { return container.m_6542_(player); }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack copy = stack.m_41777_();
        boolean moved = index < 2 ? m_38903_(stack, 2, 38, true) : m_38903_(stack, 0, 2, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }
}
