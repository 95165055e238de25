// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = Blocks.f_50016_.m_5456_(), f_42754_ = Blocks.f_50723_.m_5456_(),
            f_42401_ = add("string"), f_42749_ = add("iron_nugget"), f_42587_ = add("gold_nugget"), f_42416_ = add("iron_ingot"), f_42534_ = add("lapis_lazuli"),
            f_42446_ = add("bucket"), f_42612_ = add("experience_bottle");
    static {
        for (String id : "redstone glowstone_dust coal charcoal coal_block blaze_rod stick".split(" ")) add(id);
        // Minecraft's lava bucket is a bucket item that can place lava; here it is a plain item.
        add("lava_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    }

    private static Item add(String id) { return add(id, new Item(new Item.Properties())); }
    private static Item add(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item); return item; }
}
