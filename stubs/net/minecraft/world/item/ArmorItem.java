// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class ArmorItem extends Item {
    private final Type type;
    private final ArmorMaterial material;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        // Each type's modifier id comes from its name bytes here, while Minecraft uses a fixed
        // UUID per armor type.
        var id = UUID.nameUUIDFromBytes(type.name().getBytes());
        var b = ImmutableMultimap.<Attribute, AttributeModifier>builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7366_(type), Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), Operation.ADDITION));
        if (material.m_6649_() > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", material.m_6649_(), Operation.ADDITION));
        modifiers = b.build();
    }

    public Type m_266204_() { return type; }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.m_6230_().test(repair); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == type.slot ? modifiers : super.m_7167_(slot); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot m_266308_() { return slot; }
        public String m_266355_() { return name().toLowerCase(); }
    }
}
