// Stand-in for the magic mod's IWarpingGear.
package thaumcraft.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IWarpingGear {
    int getWarp(ItemStack stack, Player player);
}
