/*
 * A bracelet item reports to the magic mod a vis discount fixed by the Definition it is built
 * with; definitions() lists the three variants, with discounts of 2, 4 and 6 percent.
 */
package normelor;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import thaumcraft.api.IVisDiscountGear;
import thaumcraft.api.aspects.Aspect;

/** A bracelet that lowers the vis its wearer's wand spends. */
public final class Bracelet extends Item implements IVisDiscountGear {
    /** discount is the vis discount in percent. */
    public record Definition(String id, int discount) {}

    public static List<Definition> definitions() {
        return List.of(new Definition("thaumium", 2), new Definition("void", 4), new Definition("primal", 6));
    }

    public final Definition definition;

    public Bracelet(Definition definition) {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
        this.definition = definition;
    }

    @Override
    public int getVisDiscount(ItemStack stack, Player player, Aspect aspect) {
        // The same percentage is returned for every aspect, stack and player, so a void bracelet
        // always gives 4.
        return definition.discount();
    }
}
