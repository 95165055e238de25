// Stand-in for the magic mod's EssentiaJarItem.
package tc4revival.content;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

import tc4revival.aspect.*;

public class EssentiaJarItem extends BlockItem {
    public EssentiaJarItem(Block jar) { super(jar, new Item.Properties().m_41487_(1)); }

    public AspectAmounts storedAspects(ItemStack stack) { return AspectNbt.stored(stack); }
    public void setStoredAspects(ItemStack stack, AspectAmounts amounts) { AspectNbt.store(stack, amounts); }
}
