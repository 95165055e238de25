// Stand-in for the magic mod's EssenceCrystalItem.
package tc4revival.content;

import net.minecraft.world.item.*;

import tc4revival.aspect.*;

public class EssenceCrystalItem extends Item {
    public EssenceCrystalItem() { super(new Item.Properties()); }

    public ItemStack of(Aspect aspect, int count) {
        ItemStack stack = new ItemStack(this, count);
        setStoredAspects(stack, new AspectAmounts().add(aspect, 1));
        return stack;
    }

    public AspectAmounts storedAspects(ItemStack stack) { return AspectNbt.stored(stack); }
    public void setStoredAspects(ItemStack stack, AspectAmounts amounts) { AspectNbt.store(stack, amounts); }
}
