/*
 * Defines armor pieces on one shared material that keep the normal armor modifiers for their slot
 * and add one bonus modifier on the chestplate, leggings or boots. Each piece also reports a fixed
 * vis discount, no runic charge, and one of two texture layers.
 */
package normelor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;

import thaumcraft.api.IRepairable;
import thaumcraft.api.IRunicArmor;
import thaumcraft.api.IVisDiscountGear;
import thaumcraft.api.aspects.Aspect;

public final class BloodyArmor extends ArmorItem implements IRepairable, IVisDiscountGear, IRunicArmor {
    /**
     * Durability is a per-piece base times 21: helmet 231, chestplate 336, leggings 315, boots
     * 273.
     */
    private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 11;
                case CHESTPLATE -> 16;
                case LEGGINGS -> 15;
                case BOOTS -> 13;
            } * 21;
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 2;
                case CHESTPLATE -> 6;
                case LEGGINGS -> 5;
                case BOOTS -> 2;
            };
        }

        @Override
        public int m_6646_() {
            // Enchantability 21; toughness and knockback resistance below are both 0.
            return 21;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11678_;
        }

        @Override
        public Ingredient m_6230_() {
            // Repaired in an anvil with the bloody_cloth item.
            return Ingredient.m_43929_(Content.item("bloody_cloth"));
        }

        @Override
        public String m_6082_() {
            return "thaumicbases:bloody";
        }

        @Override
        public float m_6651_() {
            return 0.0F;
        }

        @Override
        public float m_6649_() {
            return 0.0F;
        }
    };

    private final Multimap<Attribute, AttributeModifier> modifiers;

    public BloodyArmor(ArmorItem.Type type) {
        super(MATERIAL, type, new Item.Properties().m_41497_(Rarity.UNCOMMON));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> values = ImmutableMultimap.builder();
        // Starts from super's modifiers, not this class's override, since that override would
        // return the modifiers field before it is set.
        values.putAll(super.m_7167_(type.m_266308_()));
        switch (type) {
            // The chestplate adds 0.2 with MULTIPLY_TOTAL, a 20% rise of the final value; leggings
            // add a flat 0.5; boots add 10% with MULTIPLY_TOTAL. The fixed UUIDs give each
            // modifier the same identity every time it is applied.
            case CHESTPLATE -> values.put(Attributes.f_22276_, new AttributeModifier(UUID.fromString("96042c45-dfe3-4366-b93b-84663c4d828d"),
                    "Bloody health", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
            case LEGGINGS -> values.put(Attributes.f_22278_, new AttributeModifier(UUID.fromString("e4e1d8b2-87f2-44f5-8f24-e1876060a04c"),
                    "Bloody knockback", 0.5, AttributeModifier.Operation.ADDITION));
            case BOOTS -> values.put(Attributes.f_22279_, new AttributeModifier(UUID.fromString("f6d1384c-74c3-4cce-9a80-11b91dbd4ff4"),
                    "Bloody speed", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
            default -> {
            }
        }
        modifiers = values.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The bonus map applies only when the piece is worn in its own slot.
        return slot == m_266204_().m_266308_() ? modifiers : super.m_7167_(slot);
    }

    @Override
    public int getVisDiscount(ItemStack stack, Player player, Aspect aspect) {
        // Depends only on the piece, not on the stack, player or aspect: 5 for the helmet down to
        // 2 for boots, 14 for a full set.
        return switch (m_266204_()) {
            case HELMET -> 5;
            case CHESTPLATE -> 4;
            case LEGGINGS -> 3;
            case BOOTS -> 2;
        };
    }

    @Override
    public int getRunicCharge(ItemStack stack) {
        return 0;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Chosen by the slot argument: the legs slot uses layer 2 and every other slot layer 1.
        return "thaumicbases:textures/armor/bloody_" + (slot == EquipmentSlot.LEGS ? "2" : "1") + ".png";
    }
}
