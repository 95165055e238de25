// Stand-in for the magic mod's AspectNbt.
package tc4revival.aspect;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public final class AspectNbt {
    public record Result(AspectAmounts amounts) {}

    public static void write(CompoundTag tag, AspectAmounts amounts) {
        ListTag list = new ListTag();
        for (Aspect a : amounts.aspects()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Aspect", a.tag());
            entry.m_128405_("Amount", amounts.amount(a));
            list.add(entry);
        }
        tag.m_128365_("Aspects", list);
    }

    public static Result read(CompoundTag tag, AspectCatalog catalog) {
        AspectAmounts amounts = new AspectAmounts();
        ListTag list = tag.m_128437_("Aspects", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            catalog.find(entry.m_128461_("Aspect")).ifPresent(a -> amounts.add(a, entry.m_128451_("Amount")));
        }
        return new Result(amounts);
    }

    public static AspectAmounts stored(ItemStack stack) {
        return stack.m_41782_() ? read(stack.m_41783_(), TCAspects.catalog()).amounts() : new AspectAmounts();
    }

    public static void store(ItemStack stack, AspectAmounts amounts) { write(stack.m_41784_(), amounts); }
}
