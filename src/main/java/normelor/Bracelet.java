package normelor;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import thaumcraft.api.IVisDiscountGear;
import thaumcraft.api.IWarpingGear;
import thaumcraft.api.aspects.Aspect;

/** A bracelet that lowers the vis its wearer's wand spends; the void one gives warp too. */
public final class Bracelet extends Item implements IVisDiscountGear, IWarpingGear {
    /** discount is the vis discount in percent, warp the warp the bracelet gives while carried. */
    public record Definition(String id, int discount, int warp) {}

    public static List<Definition> definitions() {
        return List.of(new Definition("thaumium", 2, 0), new Definition("void", 4, 1), new Definition("primal", 6, 0));
    }

    public final Definition definition;

    public Bracelet(Definition definition) {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
        this.definition = definition;
    }

    @Override
    public int getVisDiscount(ItemStack stack, Player player, Aspect aspect) {
        return definition.discount();
    }

    @Override
    public int getWarp(ItemStack stack, Player player) {
        return definition.warp();
    }
}
