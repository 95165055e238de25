/*
 * Essentia-fed gun item: the gun's tag stores a jar stack under "Jar" and a shot counter under
 * "Shots". Using the gun on the server fires one shot while Shots is positive, and otherwise
 * spends telum from the stored jar to refill Shots. Sneaking and swinging the gun opens Menu,
 * which copies the jar into a one-slot container and writes every change back to the gun. Upgrade
 * levels from RevolverUpgrades set melee damage, warp, self-repair and shots per refill, and the
 * tooltip lists the jar's aspects and those upgrade levels.
 */
package normelor;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import normelor.api.RevolverUpgrades;
import normelor.client.RevolverRenderer;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;
import tc4revival.client.ClientKnowledge;
import tc4revival.content.EssentiaJarItem;
import tc4revival.content.TCArcane;

import thaumcraft.api.IRepairable;
import thaumcraft.api.IWarpingGear;
import thaumcraft.api.aspects.AspectViews;

/**
 * Ranged item that fires shots loaded from the essentia jar it carries.
 * Swinging it while sneaking opens the menu holding that jar.
 */
public final class Revolver extends Item implements IRepairable, IWarpingGear {
    @Override
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
        // Supplies the shared RevolverRenderer so the item is drawn by that custom renderer
        // instead of a plain model.
        consumer.accept(new net.minecraftforge.client.extensions.common.IClientItemExtensions() {
            public net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return RevolverRenderer.instance();
            }
        });
    }

    public Revolver() {
        super(new Properties().m_41503_(1561).m_41497_(Rarity.RARE));
    }

    /**
     * Reads the jar back from the "Jar" compound, and gives an empty stack when the gun has no tag
     * at all.
     */
    public static ItemStack jar(ItemStack gun) {
        return gun.m_41782_() ? ItemStack.m_41712_(gun.m_41783_().m_128469_("Jar")) : ItemStack.f_41583_;
    }

    /**
     * Serializes the whole jar stack into the gun's tag, so the gun always carries a copy of the
     * jar and not a live reference to it.
     */
    public static void jar(ItemStack gun, ItemStack jar) {
        gun.m_41784_().m_128365_("Jar", jar.m_41739_(new CompoundTag()));
    }

    /** True when {@code jar} is an essentia jar that currently holds telum. */
    public static boolean validJar(ItemStack jar) {
        return jar.m_41720_() instanceof EssentiaJarItem item
                && item.storedAspects(jar).amount(TCAspects.catalog().require("telum")) > 0;
    }

    @Override
    public int getWarp(ItemStack stack, net.minecraft.world.entity.player.Player player) {
        return RevolverUpgrades.level(stack, "void");
    }

    @Override
    public boolean m_7579_(ItemStack stack, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) {
        // Each melee hit costs two durability, and the main-hand break event is sent when that
        // breaks the gun.
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute,
            AttributeModifier>
    getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getAttributeModifiers(slot, stack);
        }
        // Adds attack damage to the main hand only, growing by 2 per "heavy" level: heavy level 2
        // gives 5 + 4 = 9.
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Weapon modifier",
                        5 + 2 * RevolverUpgrades.level(stack, "heavy"),
                        AttributeModifier.Operation.ADDITION));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, net.minecraft.world.entity.player.Player player, InteractionHand hand) {
        ItemStack gun = player.m_21120_(hand);
        // All firing and reloading happens on the server; the client just reports success so the
        // swing animation plays.
        if (level.f_46443_) return InteractionResultHolder.m_19090_(gun);
        // Refuses to act while the player has any other menu open, such as the jar menu.
        if (player.f_36096_ != player.f_36095_) return InteractionResultHolder.m_19100_(gun);

        // Clamps the stored count to 0..1024, so a missing or corrupt tag reads as 0 and the use
        // reloads.
        int shots = Math.max(0, Math.min(1024, gun.m_41784_().m_128451_("Shots")));
        if (shots > 0) {
            // The shot is spent only when the bullet entity is actually added to the world.
            if (level.m_7967_(new RevolverBullet(level, player, gun))) {
                gun.m_41784_().m_128405_("Shots", shots - 1);
                // Turns the barrel 45 per shot, and the modulo keeps the double bounded: 3599990 +
                // 45 wraps to 35.
                gun.m_41784_().m_128347_("BarrelRotation", (gun.m_41783_().m_128459_("BarrelRotation") + 45.0) % 3600000d);
                gun.m_41622_(1, player, e -> e.m_21190_(hand));
                level.m_5594_(null, player.m_20183_(), Content.REVOLVER_SHOT.get(), SoundSource.PLAYERS, 3f, 1f);
            }
        } else {
            ItemStack vessel = jar(gun);
            boolean loaded = false;
            if (vessel.m_41720_() instanceof EssentiaJarItem container) {
                AspectAmounts essence = container.storedAspects(vessel);
                Aspect telum = TCAspects.catalog().require("telum");
                // A negative upgrade value means a refill costs 2 telum and gives 1 shot;
                // otherwise 1 telum sets Shots to that value, such as 6.
                int additional = RevolverUpgrades.shotsPerEssentia(gun);
                int needed = additional < 0 ? 2 : 1;
                if (essence.amount(telum) >= needed) {
                    essence.remove(telum, needed);
                    container.setStoredAspects(vessel, essence);
                    // Once the jar holds no essentia at all it becomes a fresh jar stack, which
                    // drops its stored aspect data.
                    if (essence.total() == 0) vessel = new ItemStack(TCArcane.ESSENTIA_JAR.get());
                    jar(gun, vessel);
                    gun.m_41784_().m_128405_("Shots", additional < 0 ? 1 : additional);
                    loaded = true;
                }
            }
            // The same sound call reports both outcomes: a reload sound if telum was spent, a
            // click if not.
            level.m_5594_(null, player.m_20183_(), loaded ? Content.REVOLVER_RELOAD.get() : Content.REVOLVER_CLICK.get(), SoundSource.PLAYERS, 3f, 2f);
        }
        return InteractionResultHolder.m_19090_(gun);
    }

    @Override
    public boolean onEntitySwing(ItemStack gun, net.minecraft.world.entity.LivingEntity entity) {
        // Opens only for a sneaking server player with no other menu open whose main hand holds
        // this exact stack.
        if (entity instanceof ServerPlayer player && player.m_6144_()
                && player.f_36096_ == player.f_36095_ && player.m_21205_() == gun) {
            final int slot = player.m_150109_().f_35977_;
            SimpleMenuProvider provider = new SimpleMenuProvider(
                    (id, inventory, user) -> new Menu(id, inventory, slot),
                    Component.m_237115_("container.revolver"));
            // Sends the selected hotbar slot along with the screen, so the client builds its Menu
            // for the same gun slot.
            NetworkHooks.openScreen(player, provider, buffer -> buffer.m_130130_(slot));
        }
        // Returning false leaves the normal swing handling in place.
        return false;
    }

    @Override
    public void m_6883_(ItemStack gun, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        // With "void" level n, the check x / n == 0 holds only for x below n, so about n of every
        // 100 ticks repair one point: level 2 repairs at tick counts ending in 00 and 01.
        int repair = RevolverUpgrades.level(gun, "void");
        if (!level.f_46443_ && entity instanceof net.minecraft.world.entity.LivingEntity
                && repair > 0 && entity.f_19797_ % 100 / repair == 0 && gun.m_41768_()) {
            gun.m_41721_(gun.m_41773_() - 1);
        }
    }

    @Override
    public void m_7373_(ItemStack gun, Level level, List<Component> lines, TooltipFlag flags) {
        // Shows each aspect in the jar with its amount, naming it only if the client's knowledge
        // snapshot knows that aspect.
        ItemStack vessel = jar(gun);
        if (vessel.m_41720_() instanceof EssentiaJarItem container) {
            for (Aspect aspect : container.storedAspects(vessel).aspects()) {
                boolean known = ClientKnowledge.snapshot()
                        .map(k -> k.knows(aspect)).orElse(false);
                lines.add((known ? Component.m_237113_(AspectViews.display(aspect).displayName())
                        : Component.m_237115_("tc.aspect.unknown"))
                        .m_130946_(" x " + container.storedAspects(vessel).amount(aspect)));
            }
        }
        // Each upgrade is listed by its translated name and a translated level numeral.
        RevolverUpgrades.levels(gun).forEach((key, value) -> lines.add(Component
                .m_237115_(RevolverUpgrades.require(key).name())
                .m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + value))));
    }

    /** Client + server container used by the jar menu. */
    public static final class Menu extends AbstractContainerMenu {
        /**
         * The hotbar index 0..8 of the gun, which the layout maps to menu slot 28 + gunSlot.
         */
        public final int gunSlot;
        private final Inventory inventory;
        private final ItemStack gun;
        /**
         * Holds exactly one jar, and a stack size of 1 stops jars stacking into it.
         */
        private final SimpleContainer vessel = new SimpleContainer(1) {
            @Override
            public int m_6893_() {
                return 1;
            }
        };

        public Menu(int id, Inventory inventory, int gunSlot) {
            super(Content.REVOLVER_MENU.get(), id);
            this.inventory = inventory;
            // Clamped so a bad value sent from the network still names a hotbar slot.
            this.gunSlot = Math.max(0, Math.min(8, gunSlot));
            this.gun = inventory.m_8020_(this.gunSlot);
            vessel.m_6836_(0, Revolver.jar(gun));
            // Each change to the jar slot is written back into the gun's tag, but only on the
            // server and only while the gun is still in its slot.
            vessel.m_19164_(container -> {
                if (!inventory.f_35978_.m_9236_().f_46443_ && m_6875_(inventory.f_35978_)) {
                    Revolver.jar(gun, vessel.m_8020_(0));
                    inventory.m_6596_();
                }
            });
            // Menu slot 0, which takes only jars that hold telum.
            m_38897_(new Slot(vessel, 0, 80, 32) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return Revolver.validJar(stack);
                }
            });
            // Menu slots 1..27 are the main inventory, backed by inventory indices 9..35.
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    m_38897_(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
                }
            }
            // Menu slots 28..36 are the hotbar; the gun's own slot can be neither taken from nor
            // filled, so the gun cannot leave while it backs the menu.
            for (int col = 0; col < 9; col++) {
                boolean locked = col == this.gunSlot;
                m_38897_(new Slot(inventory, col, 8 + col * 18, 142) {
                    @Override
                    public boolean m_8010_(net.minecraft.world.entity.player.Player player) {
                        return !locked;
                    }

                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return !locked;
                    }
                });
            }
        }

        @Override
        public boolean m_6875_(net.minecraft.world.entity.player.Player player) {
            // The client only checks that a revolver sits in the slot, while the server also
            // requires that it is the very stack the menu was built from, so a swapped-in copy
            // closes the menu.
            if (inventory.f_35978_.m_9236_().f_46443_) {
                return inventory.m_8020_(gunSlot).m_41720_() instanceof Revolver;
            }
            return gun.m_41720_() instanceof Revolver && inventory.m_8020_(gunSlot) == gun;
        }

        @Override
        public void m_150399_(int slot, int button, net.minecraft.world.inventory.ClickType type,
                              net.minecraft.world.entity.player.Player player) {
            // Ignores clicks on the gun's hotbar slot and number-key swaps into that slot; with
            // the gun in slot 3 that blocks menu slot 31 and swap button 3.
            if (slot == 28 + gunSlot || type == net.minecraft.world.inventory.ClickType.SWAP && button == gunSlot) return;
            if (m_6875_(player)) super.m_150399_(slot, button, type, player);
        }

        @Override
        public ItemStack m_7648_(net.minecraft.world.entity.player.Player player, int index) {
            if (index < 0 || index >= this.f_38839_.size() || index == 28 + gunSlot || !m_6875_(player)) {
                return ItemStack.f_41583_;
            }
            Slot slot = this.f_38839_.get(index);
            ItemStack current = slot.m_7993_();
            ItemStack copy = current.m_41777_();
            if (current.m_41619_()) return ItemStack.f_41583_;
            // The jar goes from slot 0 into the inventory, filling from the end (the hotbar)
            // first, while any other stack may only go into slot 0 and only if it is a valid jar.
            if (index == 0 ? m_38903_(current, 1, this.f_38839_.size(), true)
                    : Revolver.validJar(current) && m_38903_(current, 0, 1, false)) {
                // A fully moved stack empties its slot; a partial move just marks the slot
                // changed.
                if (current.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
                else slot.m_6654_();
                slot.m_142406_(player, current);
                return copy;
            }
            return ItemStack.f_41583_;
        }
    }
}
