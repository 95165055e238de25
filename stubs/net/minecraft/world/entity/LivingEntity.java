// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), applied = new EnumMap<>(EquipmentSlot.class);
    private final RandomSource random = RandomSource.m_216335_(m_20148_().getLeastSignificantBits());
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); health = m_21233_(); }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    /**
     * Always 0 in this stub, unlike Minecraft, which keeps a stored absorption amount.
     */
    public float m_6103_() { return 0; }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public RandomSource m_217043_() { return random; }

    /**
     * Damage skips armor and invulnerability time here, unlike Minecraft; only Forge's hurt event
     * can cancel or change the amount.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || health <= 0) return false;
        var event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - Math.max(0, event.getAmount()));
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) m_142687_(RemovalReason.KILLED);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        var old = effects.get(effect.m_19544_());
        // Returns true even when a weaker effect is not stored, unlike Minecraft, which returns
        // false when nothing was added or updated.
        if (old == null || effect.m_19564_() > old.m_19564_() || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); equipmentChanged(slot); }

    protected void equipmentChanged(EquipmentSlot slot) {
        ItemStack old = applied.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
        if (ItemStack.m_41728_(old, now)) return;
        old.m_41720_().getAttributeModifiers(slot, old).forEach((a, m) -> m_21051_(a).m_22130_(m));
        now.m_41720_().getAttributeModifiers(slot, now).forEach((a, m) -> { m_21051_(a).m_22130_(m); m_21051_(a).m_22118_(m); });
        applied.put(slot, now.m_41777_());
        m_21153_(health);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    public void m_21011_(InteractionHand hand, boolean update) { m_21120_(hand).m_41720_().onEntitySwing(m_21120_(hand), this); }
    /**
     * These two do nothing here, unlike Minecraft, which broadcasts the item break event for the
     * slot or hand.
     */
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) {}
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public InteractionHand m_7655_() { return usedHand; }

    public void m_6672_(InteractionHand hand) {
        var stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useRemaining = stack.m_41720_().m_8105_(stack);
    }

    public void m_5810_() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useRemaining);
        useItem = ItemStack.f_41583_;
    }

    public void m_8119_() {
        super.m_8119_();
        var on = m_20183_().m_7495_();
        var s = m_9236_().m_8055_(on);
        if (m_20186_() == Math.floor(m_20186_()) && !s.m_60795_()) s.m_60734_().m_141947_(m_9236_(), on, s, this);
        var v = m_20184_();
        if (v.m_82556_() > 0) { m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_); m_20256_(v.m_82490_(0.91)); }
        for (EquipmentSlot slot : EquipmentSlot.values()) equipmentChanged(slot);
        effects.values().removeIf(e -> !e.m_19552_(this, () -> {}));
        if (!m_6117_()) return;
        var held = m_21120_(usedHand);
        // Calls the item's release hook, unlike Minecraft, which only stops using the item when
        // the held item changes.
        if (!ItemStack.m_41656_(held, useItem)) { m_5810_(); return; }
        useItem = held;
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useRemaining);
        if (--useRemaining == 0 && m_6117_()) {
            var result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            useItem = ItemStack.f_41583_;
            m_21008_(usedHand, result);
        }
    }
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; }
}
