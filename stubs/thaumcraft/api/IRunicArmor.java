// Stand-in for the magic mod's IRunicArmor.
package thaumcraft.api;

import net.minecraft.world.item.ItemStack;

public interface IRunicArmor {
    int getRunicCharge(ItemStack stack);
}
