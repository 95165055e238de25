// Stand-in for the magic mod's IRunicArmor: gear that adds runic shielding charge.
package thaumcraft.api;

import net.minecraft.world.item.ItemStack;

public interface IRunicArmor {
    int getRunicCharge(ItemStack stack);
}
