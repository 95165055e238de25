// Stand-in for the magic mod's AlchemyFurnaceBlockEntity.
package tc4revival.content;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.item.ItemStackAspects;

public final class AlchemyFurnaceBlockEntity {
    private static final Map<String, Integer> FUEL = Map.of("minecraft:coal", 1600, "minecraft:charcoal", 1600,
            "minecraft:coal_block", 16000, "minecraft:blaze_rod", 2400, "minecraft:stick", 100,
            "minecraft:lava_bucket", 20000, "thaumcraft:alumentum", 3200);

    public static AspectAmounts inputAspects(ItemStack stack) {
        return ItemStackAspects.resolve(stack).orElseGet(AspectAmounts::new);
    }

    public static int fuelTime(ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return 0;
        String path = id.m_135815_();
        if (id.toString().startsWith("minecraft:") && (path.endsWith("_planks") || path.endsWith("_log"))) return 300;
        return FUEL.getOrDefault(id.toString(), 0);
    }
}
