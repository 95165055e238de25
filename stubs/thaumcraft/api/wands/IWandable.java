// Stand-in for the magic mod's IWandable: a block entity that reacts to a casting wand used on it.
package thaumcraft.api.wands;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public interface IWandable {
    InteractionResult onWandUseFirst(ItemStack wand, UseOnContext context);
}
