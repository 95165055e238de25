/*
 * Recipe ingredient that accepts any stack holding a Revolver item, whatever its tag says, plus
 * the Forge serializer that reads and writes it. It lists no item stacks and reports itself as not
 * simple, so recipe matching must call test for each stack instead of using a precomputed item
 * list.
 */
package normelor;

import java.util.stream.Stream;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.IIngredientSerializer;

/** Recipe ingredient matching any revolver, whatever its tag holds (jar, shots, upgrades). */
public final class RevolverIngredient extends Ingredient {
    public static final ResourceLocation ID = new ResourceLocation("thaumicbases", "revolver");
    // The ingredient has no settings, so nothing is written and every read gives a new one.
    public static final IIngredientSerializer<RevolverIngredient> SERIALIZER = new IIngredientSerializer<>() {
        @Override public RevolverIngredient parse(FriendlyByteBuf buffer) { return new RevolverIngredient(); }
        @Override public RevolverIngredient parse(JsonObject json) { return new RevolverIngredient(); }
        @Override public void write(FriendlyByteBuf buffer, RevolverIngredient ingredient) {}
    };

    /**
     * No items are listed, so matching depends entirely on test.
     */
    public RevolverIngredient() { super(Stream.empty()); }

    /**
     * A null stack never matches; otherwise only the item's class counts, so the jar, shots and
     * upgrades in the tag make no difference.
     */
    @Override public boolean test(ItemStack stack) { return stack != null && stack.m_41720_() instanceof Revolver; }
    @Override public boolean isSimple() { return false; }
    @Override public IIngredientSerializer<? extends Ingredient> getSerializer() { return SERIALIZER; }
}
