// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    public Item m_5456_() { return this; }
    public boolean m_41465_() { return properties.maxDamage > 0; }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    /**
     * Minecraft starts eating here when the item is food; this stub has no food, so it always
     * passes.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }
    public int m_8105_(ItemStack stack) { return 0; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remaining) {}
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public boolean hasCraftingRemainingItem(ItemStack stack) { return properties.remainder != null; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return hasCraftingRemainingItem(stack) ? new ItemStack(properties.remainder) : ItemStack.f_41583_; }
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.f_44672_.m_7454_(this); }
    public int getMaxStackSize(ItemStack stack) { return properties.maxStackSize; }
    public int getMaxDamage(ItemStack stack) { return properties.maxDamage; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item remainder;

        /**
         * Minecraft throws if durability was already set, since a stack cannot both stack and take
         * damage; here the size is set anyway.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        public Properties m_41499_(int durability) { return maxDamage == 0 ? m_41503_(durability) : this; }
        /**
         * The rarity is dropped here, while Minecraft stores it for the item's name colour.
         */
        public Properties m_41497_(Rarity rarity) { return this; }
        public Properties m_41495_(Item item) { remainder = item; return this; }
    }
}
