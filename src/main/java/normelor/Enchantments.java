package normelor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tc4revival.aspect.AspectCatalog;
import tc4revival.aspect.TCAspects;
import tc4revival.aspect.entity.EntityAspects;
import tc4revival.content.AspectOrbEntity;
import tc4revival.content.AuraNodeBlockEntity;
import tc4revival.content.AuraNodeType;
import tc4revival.content.EldritchMob;
import tc4revival.content.TCEffects;
import tc4revival.content.TCItems;
import tc4revival.content.TaintedMob;

import thaumcraft.api.ThaumcraftApiHelper;

/**
 * Thaumicbases' enchantments, five {@link Kind} entries whose effects all run from events:
 * - elder_knowledge — research points for the kill's aspects
 * - eldritch_bane — extra damage against endermen and eldritch mobs
 * - magic_touch — aspect orbs of the kill's primal aspects
 * - tainted — swords only; extra damage and flux taint against non-tainted mobs, applied to a sword that
 *   expires on a tainted aura node
 * - vaporising — essence-crystal drops from the kill
 */
@Mod.EventBusSubscriber(modid = "thaumicbases")
public final class Enchantments {
    public static final DeferredRegister<Enchantment> REGISTER =
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "thaumicbases");
    /**
     * Insertion order follows the name list below.
     */
    public static final Map<String, RegistryObject<Enchantment>> ENTRIES = new LinkedHashMap<>();

    static {
        // Each name is both the registry path and the id that every Kind check compares against. A
        // name no branch matches gets the defaults everywhere.
        for (final var name : List.of("elder_knowledge", "eldritch_bane", "magic_touch", "tainted", "vaporising"))
            ENTRIES.put(name, REGISTER.register(name, () -> new Kind(name)));
    }

    public static final class Kind extends Enchantment {
        private final String id;

        private Kind(final String id) {
            super(
                id.equals("eldritch_bane") || id.equals("vaporising") ? Rarity.UNCOMMON : Rarity.COMMON,
                EnchantmentCategory.WEAPON,
                EquipmentSlot.values());
            this.id = id;
        }

        @Override
        public int m_6586_() {
            return this.id.equals("elder_knowledge") || this.id.equals("eldritch_bane") ? 5 : 3;
        }

        // Elder knowledge and eldritch bane use their own cost band; the rest keep the default
        @Override
        public int m_6183_(final int level) {
            // Level 1 costs 6 and level 3 costs 16.
            return this.id.equals("elder_knowledge") || this.id.equals("eldritch_bane")
                ? 1 + level * 5
                : super.m_6183_(level);
        }

        // Tainted goes on swords only
        @Override
        public boolean m_6081_(final ItemStack stack) {
            return this.id.equals("tainted") ? stack.m_41720_() instanceof SwordItem : super.m_6081_(stack);
        }

        @Override
        public boolean canApplyAtEnchantingTable(final ItemStack stack) {
            // Tainted never comes from the table; it is only gained through the expiry handler
            // below.
            return !this.id.equals("tainted") && super.canApplyAtEnchantingTable(stack);
        }

        /*
         * Tainted is left out of discovery and trades.
         */
        @Override
        public boolean m_6592_() {
            return !this.id.equals("tainted");
        }

        @Override
        public boolean m_6594_() {
            return !this.id.equals("tainted");
        }

        /*
         * Eldritch bane conflicts with damage enchantments; the others conflict with the rest of this set
         * except eldritch bane.
         */
        @Override
        protected boolean m_5975_(final Enchantment other) {
            // Between two Kinds the result is symmetric. elder_knowledge against magic_touch is
            // false both ways, and any Kind against eldritch_bane is true both ways.
            if (other == this) return false;
            if (this.id.equals("eldritch_bane")) return !(other instanceof DamageEnchantment);
            return !(other instanceof Kind kind) || kind.id.equals("eldritch_bane");
        }
    }

    private static int level(final ItemStack stack, final String id) {
        // The cap bounds the arithmetic below; 5 * bane stays at or below 1275.
        return Math.min(255, EnchantmentHelper.m_44843_(ENTRIES.get(id).get(), stack));
    }

    /** Bane and Tainted damage bonuses. */
    @SubscribeEvent
    public static void hurt(final LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof ServerPlayer player)) return;
        final var weapon = player.m_21205_();
        final var target = event.getEntity();
        final var bane = level(weapon, "eldritch_bane");
        final var taint = level(weapon, "tainted");
        // Each bane level adds 5, so level 3 adds 15.
        if (bane > 0 && (target instanceof EnderMan
                || target instanceof EldritchMob)) event.setAmount(event.getAmount() + 5 * bane);
        if (taint > 0 && !(target instanceof TaintedMob)) {
            event.setAmount(event.getAmount() + 3 * taint);
            // The chance is 1 in max(1, 4 - taint): 1/3 at level 1, 1/2 at level 2, always from
            // level 3. The effect lasts 200 ticks at amplifier taint - 1.
            if (player.m_217043_().m_188503_(Math.max(1, 4 - taint)) == 0) target.m_7292_(new MobEffectInstance(TCEffects.FLUX_TAINT.get(), 200, taint - 1, true, true));
        }
    }

    /*
     * Kill effects of elder knowledge, magic touch and vaporising for a player attacker.
     */
    @SubscribeEvent
    public static void death(final LivingDeathEvent event) {
        if (!(event.getSource().m_7640_() instanceof ServerPlayer player)) return;
        final var target = event.getEntity();
        final var level = player.m_284548_();
        final var random = level.f_46441_;
        final var weapon = player.m_21205_();
        final var resolved = EntityAspects.resolve(target);
        // Kills whose aspects cannot be resolved give nothing from any of the three.
        if (resolved.isEmpty()) return;
        final var aspects = resolved.get().aspects();

        final var elder = level(weapon, "elder_knowledge");
        final var touch = level(weapon, "magic_touch");
        final var vapor = level(weapon, "vaporising");

        // Elder knowledge: a research point per aspect of the kill, until a coin flip stops it
        if (elder > 0 && random.m_188503_(Math.max(1, 7 - elder)) == 0)
            for (final var aspect : aspects.aspects()) {
                ThaumcraftApiHelper.addResearchPoints(
                    player,
                    thaumcraft.api.aspects.Aspect.wrap(aspect),
                    (short) 1);
                if (random.m_188499_()) break;
            }

        // Magic touch: orbs of the kill's primal aspects, up to one round per level
        if (touch > 0) {
            final var primals = TCAspects.catalog()
                .toPrimals(aspects, AspectCatalog.Reduction.SUM);
            // There is at most one round per level, and each round ends with a 50% chance to stop.
            for (var rank = 0; rank < touch; rank++) {
                for (final var aspect : primals.aspects())
                    if (primals.amount(aspect) > 0 && random.m_188499_()) {
                        level.m_7967_(new AspectOrbEntity(
                            level,
                            target.m_20185_(),
                            target.m_20186_(),
                            target.m_20189_(),
                            aspect,
                            1 + random.m_188503_(primals.amount(aspect))));
                    }
                if (random.m_188499_()) break;
            }
        }

        // Vaporising: essence crystals of the kill's aspects, dropped in stacks of at most 64
        if (vapor > 0 && random.m_188503_(Math.max(1, 5 - vapor)) == 0)
            for (final var aspect : aspects.aspects()) {
                if (aspects.amount(aspect) > 0 && !random.m_188499_()) {
                    // This is (1 + r) / 2 with r in [0, amount), at least 1. An amount of 10 gives
                    // 1 to 5 crystals.
                    var amount = Math.max(1, (1 + random.m_188503_(aspects.amount(aspect))) / 2);
                    // An amount of 150 drops stacks of 64, 64 and 22.
                    while (amount > 0) {
                        final var stack = TCItems.ESSENCE_CRYSTAL.get().of(aspect, Math.min(64, amount));
                        target.m_5552_(stack, target.m_20192_());
                        amount -= 64;
                    }
                }
                // After each aspect there is a 1 in (2 + vapor) chance to stop.
                if (random.m_188503_(2 + vapor) == 0) break;
            }
    }

    /*
     * A sword without tainted that expires on a tainted aura node gains the enchantment and 1000 more ticks of
     * life.
     */
    @SubscribeEvent
    public static void expire(final ItemExpireEvent event) {
        final var item = event.getEntity();
        if (item.m_9236_().f_46443_) return;
        final var stack = item.m_32055_();
        // A sword that already has tainted is left alone, so its next expiry proceeds normally.
        if (!(stack.m_41720_() instanceof SwordItem) || level(stack, "tainted") > 0) return;
        // Only the block entity at the item's own position is checked.
        if (!(item.m_9236_().m_7702_(item.m_20183_()) instanceof AuraNodeBlockEntity node)
            || node.nodeType() != AuraNodeType.TAINTED) return;
        // Only when every enchantment already on the sword is compatible with tainted
        final var tainted = ENTRIES.get("tainted").get();
        for (final var other : EnchantmentHelper.m_44831_(stack)
            .keySet()) if (!other.m_44695_(tainted)) return;
        // The granted level is 1 to 3.
        stack.m_41663_(tainted, 1 + item.m_9236_().f_46441_.m_188503_(3));
        // The enchanted stack is written back to the entity.
        item.m_32045_(stack);
        event.setExtraLife(20 * 50);
        // Cancelling the expiry is what keeps the entity alive for the added 1000 ticks.
        event.setCanceled(true);
    }

    private Enchantments() {}
}
