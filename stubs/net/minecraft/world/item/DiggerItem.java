// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    /**
     * Unlike Minecraft, no mineable block tag or mining speed is kept, so digging is not modeled.
     */
    public DiggerItem(float damage, float speed, Tier tier, Properties properties) { super(tier, properties); weapon(damage, speed, 2); }
}
