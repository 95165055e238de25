// Stand-in for the magic mod's ItemStackAspects.
package tc4revival.aspect.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.*;
import tc4revival.content.EssenceCrystalItem;
import thaumcraft.api.ThaumcraftApi;

public final class ItemStackAspects {
    private static final Map<String, String> TABLE = table("cobblestone=terra 1 perditio 1;stone=terra 2;dirt=terra 2;"
            + "sand=terra 1 perditio 1;glass=vitreus 1;obsidian=terra 2 ignis 2 tenebrae 1;crying_obsidian=terra 2 tenebrae 2 aqua 1;"
            + "oak_log=arbor 4;oak_planks=arbor 1;stick=arbor 1;coal=ignis 2 potentia 2;iron_ingot=metallum 4;"
            + "gold_ingot=metallum 3 ordo 1;diamond=vitreus 4 ordo 2;redstone=potentia 2;string=bestia 1 pannus 1;"
            + "wheat=herba 1 victus 1;bone=mortuus 2 corpus 1;rotten_flesh=corpus 2 mortuus 1;ender_pearl=alienis 2 iter 2");

    public static Optional<AspectAmounts> resolve(ItemStack stack) {
        if (stack.m_41619_()) return Optional.empty();
        if (stack.m_41720_() instanceof EssenceCrystalItem crystal) {
            AspectAmounts stored = crystal.storedAspects(stack);
            return stored.isEmpty() ? Optional.empty() : Optional.of(stored);
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        AspectAmounts scanned = id == null ? null : ThaumcraftApi.scannable(id);
        if (scanned != null) return Optional.of(scanned);
        return Optional.ofNullable(id == null ? null : TABLE.get(id.toString())).map(ItemStackAspects::parse);
    }

    public static Map<String, String> table(String entries) {
        Map<String, String> table = new HashMap<>();
        for (String entry : entries.split(";")) {
            String[] kv = entry.split("=");
            table.put(kv[0].contains(":") ? kv[0] : "minecraft:" + kv[0], kv[1]);
        }
        return table;
    }

    public static AspectAmounts parse(String spec) {
        String[] p = spec.split(" ");
        AspectAmounts out = new AspectAmounts();
        for (int i = 0; i < p.length; i += 2) out.add(TCAspects.catalog().require(p[i]), Integer.parseInt(p[i + 1]));
        return out;
    }
}
