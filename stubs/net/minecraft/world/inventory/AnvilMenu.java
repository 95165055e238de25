// Stand-in for Minecraft's AnvilMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilMenu extends AbstractContainerMenu {
    protected final SimpleContainer f_39769_ = new SimpleContainer(2), f_39768_ = new SimpleContainer(1);
    private final ContainerLevelAccess access;
    private int cost, used;

    public AnvilMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(null, id);
        this.access = access;
        m_38897_(new Slot(f_39769_, 0, 27, 47));
        m_38897_(new Slot(f_39769_, 1, 76, 47));
        m_38897_(new Slot(f_39768_, 0, 134, 47) {
            public boolean m_5857_(ItemStack stack) { return false; }
            public boolean m_8010_(Player player) { return (player.m_7500_() || player.f_36078_ >= cost) && cost > 0; }
            public void m_142406_(Player player, ItemStack stack) { take(player); }
        });
        for (int i = 9; i < 45; i++) m_38897_(new Slot(inventory, i % 36, 0, 0));
        f_39769_.m_19164_(c -> m_39020_());
    }

    /**
     * Taking the result never damages the anvil and fires no Forge repair event here, unlike
     * Minecraft, where the anvil can wear down on use.
     */
    private void take(Player player) {
        int n = used;
        if (!player.m_7500_()) player.m_6749_(-cost);
        var right = f_39769_.m_8020_(1);
        f_39769_.m_6836_(0, ItemStack.f_41583_);
        if (n > 0 && right.m_41613_() > n) { right.m_41774_(n); f_39769_.m_6596_(); }
        else f_39769_.m_6836_(1, ItemStack.f_41583_);
    }

    /**
     * Only material repair and combining two of the same item are priced here, with no enchantment
     * merging, renaming, prior work penalty, cost cap or Forge anvil event, unlike Minecraft.
     */
    public void m_39020_() {
        ItemStack left = f_39769_.m_8020_(0), right = f_39769_.m_8020_(1), result = left.m_41777_();
        int max = left.m_41776_();
        cost = used = 0;
        if (right.m_41619_() || !left.m_41768_()) result = ItemStack.f_41583_;
        else if (left.m_41720_().m_6832_(left, right)) {
            for (int step; used < right.m_41613_() && (step = Math.min(result.m_41773_(), max / 4)) > 0; used++) result.m_41721_(result.m_41773_() - step);
            cost = used;
        } else if (right.m_150930_(left.m_41720_())) {
            result.m_41721_(Math.max(0, left.m_41773_() + right.m_41773_() - max - max * 12 / 100));
            cost = 2;
        } else result = ItemStack.f_41583_;
        f_39768_.m_6836_(0, result);
    }

    protected boolean m_8039_(BlockState state) { return state.m_204336_(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("anvil"))); }
    public boolean m_6875_(Player player) { return access.m_6721_((l, p) -> m_8039_(l.m_8055_(p)) && player.m_20238_(p.m_252807_()) <= 64).orElse(true); }

    public void m_6877_(Player player) {
        access.m_6721_((l, p) -> {
            for (int i = 0; i < 2; i++) {
                ItemStack s = f_39769_.m_8016_(i);
                player.m_150109_().m_36054_(s);
                if (!s.m_41619_()) player.m_36176_(s, false);
            }
            return p;
        });
    }

    public ItemStack m_7648_(Player player, int index) {
        var slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        if (stack.m_41619_() || !(index < 3 ? m_38903_(stack, 3, 39, true) : m_38903_(stack, 0, 2, false))) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        slot.m_142406_(player, stack);
        return copy;
    }
}
