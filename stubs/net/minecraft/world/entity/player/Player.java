// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public final InventoryMenu f_36095_ = new InventoryMenu(inventory, true, this);
    public AbstractContainerMenu f_36096_ = f_36095_;
    public int f_36078_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        m_7678_(pos.m_123341_() + .5, pos.m_123342_(), pos.m_123343_() + .5, yRot, 0);
        m_21051_(Attributes.f_22281_).m_22100_(1);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean m_36326_() { return abilities.f_35938_; }
    /**
     * Ignores the adventure-mode placement tags of the stack, unlike Minecraft, which checks them
     * when the player may not build.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.f_35938_; }
    public void m_5661_(Component message, boolean actionBar) {}
    /**
     * Stays 1.62 while crouching too, unlike Minecraft, which lowers it to 1.27.
     */
    public float m_20192_() { return 1.62f; }
    public double getBlockReach() { return m_7500_() ? 5 : 4.5; }
    public void m_8119_() { super.m_8119_(); inventory.m_36068_(); if (!f_36096_.m_6875_(this)) m_6915_(); }
    public void m_6915_() { f_36096_.m_6877_(this); f_36096_ = f_36095_; }

    private int index(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.f_35977_ : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.m_20749_(); }
    public ItemStack m_6844_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : inventory.m_8020_(index(slot)); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(index(slot), stack); equipmentChanged(slot); }

    /**
     * The thrown flag is ignored and the drop gets no throw velocity or pickup delay, unlike
     * Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean thrown) { return m_5552_(stack, 1.32f); }

    /**
     * Deals plain attack damage only, with no critical hits, sweeping, knockback, enchantments or
     * cooldown, unlike Minecraft.
     */
    public void m_5706_(Entity target) {
        ItemStack weapon = m_21205_();
        if (target.m_6469_(m_9236_().m_269111_().m_269075_(this), (float) m_21133_(Attributes.f_22281_)) && target instanceof LivingEntity living)
            weapon.m_41720_().m_7579_(weapon, living, this);
    }

    public void m_6749_(int levels) {
        f_36078_ += levels;
        if (f_36078_ < 0) f_36078_ = 0;
    }
}
