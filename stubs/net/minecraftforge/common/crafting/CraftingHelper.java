// Stand-in for Forge's CraftingHelper.
package net.minecraftforge.common.crafting;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class CraftingHelper {
    private static final Map<ResourceLocation, IIngredientSerializer<?>> INGREDIENTS = new HashMap<>();

    public static <T extends Ingredient> IIngredientSerializer<T> register(ResourceLocation key, IIngredientSerializer<T> serializer) {
        // Silently replaces duplicates; Forge throws on a repeated key or serializer.
        INGREDIENTS.put(key, serializer);
        return serializer;
    }

    public static IIngredientSerializer<?> getSerializer(ResourceLocation key) { return INGREDIENTS.get(key); }
}
