// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.IIngredientSerializer;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    protected Ingredient(Stream<? extends Value> values) { items = values.flatMap(v -> v.m_6223_().stream()).toArray(ItemStack[]::new); }
    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).filter(s -> !s.m_41619_()).map(s -> () -> List.of(s))); }
    public boolean isSimple() { return true; }
    public IIngredientSerializer<? extends Ingredient> getSerializer() { return null; }
    /**
     * An ingredient with no items never matches here, while Minecraft's matches an empty stack.
     */
    public boolean test(ItemStack stack) { return stack != null && Arrays.stream(items).anyMatch(i -> stack.m_150930_(i.m_41720_())); }

    public interface Value { Collection<ItemStack> m_6223_(); }
}
