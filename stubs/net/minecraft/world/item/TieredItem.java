// Stand-in for Minecraft's TieredItem.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class TieredItem extends Item {
    private final Tier tier;
    private Multimap<Attribute, AttributeModifier> weapon = ImmutableMultimap.of();
    private int wear;

    public TieredItem(Tier tier, Properties properties) { super(properties.m_41499_(tier.m_6609_())); this.tier = tier; }

    void weapon(float damage, float speed, int wear) {
        this.wear = wear;
        weapon = ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage + tier.m_6631_(), Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, Operation.ADDITION));
    }

    public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.m_6282_().test(repair); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? weapon : super.m_7167_(slot); }

    /**
     * Minecraft's diggers and swords also lose durability when breaking blocks; only hits on
     * entities wear the item here.
     */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (wear == 0) return false;
        stack.m_41622_(wear, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
