// Stand-in for Forge's IIngredientSerializer.
package net.minecraftforge.common.crafting;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredientSerializer<T extends Ingredient> {
    T parse(FriendlyByteBuf buffer);
    void write(FriendlyByteBuf buffer, T ingredient);
}
