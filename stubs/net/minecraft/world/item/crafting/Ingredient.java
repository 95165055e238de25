// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.IIngredientSerializer;

public class Ingredient implements Predicate<ItemStack> {
    private final Value[] values;
    private ItemStack[] items;

    protected Ingredient(Stream<? extends Value> values) { this.values = values.toArray(Value[]::new); }

    public static Ingredient m_43929_(ItemLike... items) { return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(ItemValue::new)); }

    public ItemStack[] m_43908_() {
        if (items == null) items = Arrays.stream(values).flatMap(v -> v.m_6223_().stream()).toArray(ItemStack[]::new);
        return items;
    }

    public boolean isSimple() { return true; }
    public IIngredientSerializer<? extends Ingredient> getSerializer() { return null; }

    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack item : m_43908_()) if (stack.m_150930_(item.m_41720_())) return true;
        return false;
    }

    public interface Value { Collection<ItemStack> m_6223_(); }

    public record ItemValue(ItemStack item) implements Value {
        public Collection<ItemStack> m_6223_() { return List.of(item); }
    }
}
