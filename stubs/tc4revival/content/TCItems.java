// Stand-in for the magic mod's TCItems.
package tc4revival.content;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class TCItems {
    public static final Supplier<EssenceCrystalItem> ESSENCE_CRYSTAL = TCArcane.reg(ForgeRegistries.ITEMS, "essence_crystal", new EssenceCrystalItem());
    public static final Supplier<Item> ALUMENTUM = TCArcane.reg(ForgeRegistries.ITEMS, "alumentum", new Item(new Item.Properties()));
    public static final Supplier<Item> VOID_SEED = TCArcane.reg(ForgeRegistries.ITEMS, "void_seed", new Item(new Item.Properties()));
    public static final Supplier<EssentiaJarItem> ESSENTIA_JAR = TCArcane.reg(ForgeRegistries.ITEMS, "essentia_jar", new EssentiaJarItem(TCArcane.ESSENTIA_JAR.get()));
    public static final Supplier<CastingWandItem> CASTING_WAND = TCArcane.reg(ForgeRegistries.ITEMS, "casting_wand", new CastingWandItem());
}
