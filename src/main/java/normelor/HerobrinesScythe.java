/*
 * A sword built on Equipment.TIER with its own attack numbers, sharing that tier with the
 * thauminite tools.
 */
package normelor;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;

/** A heavy, slow scythe of the thauminite tier. */
public final class HerobrinesScythe extends SwordItem {
    public HerobrinesScythe() {
        super(Equipment.TIER, 6, -3f, new Item.Properties().m_41497_(Rarity.EPIC));
    }
}
