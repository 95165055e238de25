// Stand-in for the magic mod's IWandable.
package thaumcraft.api.wands;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public interface IWandable {
    /**
     * Thaumcraft's IWandable also declares right-click, using-tick and stopped-using hooks; here
     * only this one exists.
     */
    InteractionResult onWandUseFirst(ItemStack wand, UseOnContext context);
}
