// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = add("air", new BlockItem(Blocks.f_50016_, new Item.Properties())), f_42754_ = add("crying_obsidian", new BlockItem(Blocks.f_50723_, new Item.Properties())),
            f_42401_ = add("string"), f_42749_ = add("iron_nugget"), f_42587_ = add("gold_nugget"), f_42416_ = add("iron_ingot"), f_42534_ = add("lapis_lazuli"),
            f_42525_ = add("glowstone_dust"), f_42590_ = add("glass_bottle"), f_42446_ = add("bucket"), f_42612_ = add("experience_bottle");
    static { add("redstone"); }

    private static Item add(String id) { return add(id, new Item(new Item.Properties())); }
    private static Item add(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item); return item; }
}
