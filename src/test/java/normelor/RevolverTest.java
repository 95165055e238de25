/*
 * Tests the revolver item. gun writes one upgrade level under Upgrades, loads a jar of telum, sets
 * f_35977_ to 2 and equips the gun in the main hand; use calls the item's m_7203_. shots reads the
 * Shots tag and held reads the loaded jar's aspects. The tests check reload cost, firing and
 * barrel angle, jar swapping, the upgrade menu and its slot rules, and repair over ticks.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;

class RevolverTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    ServerLevel l = TestHost.level();
    ServerPlayer p = TestHost.player(l, .5, 64, .5);

    static Aspect a(String id) { return TCAspects.catalog().require(id); }
    /**
     * Adds one unit of other only when it is non-null, which makes a jar with a foreign aspect.
     */
    static ItemStack jar(int telum, String other) {
        ItemStack j = new ItemStack(TCItems.ESSENTIA_JAR.get());
        AspectAmounts s = new AspectAmounts().add(a("telum"), telum);
        if (other != null) s.add(a(other), 1);
        TCItems.ESSENTIA_JAR.get().setStoredAspects(j, s);
        return j;
    }
    static AspectAmounts held(ItemStack gun) { return TCItems.ESSENTIA_JAR.get().storedAspects(Revolver.jar(gun)); }
    static int shots(ItemStack g) { return g.m_41784_().m_128451_("Shots"); }
    ItemStack gun(int jarTelum, String up, int lv) {
        ItemStack g = new ItemStack(Content.item("revolver"));
        CompoundTag u = new CompoundTag();
        u.m_128405_(up, lv);
        g.m_41784_().m_128365_("Upgrades", u);
        Revolver.jar(g, jar(jarTelum, null));
        // f_35977_ is set to 2 before equipping, and the menu test later expects gunSlot 2.
        p.m_150109_().f_35977_ = 2;
        p.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, g);
        return g;
    }
    void use(ItemStack g) { g.m_41720_().m_7203_(l, p, H); }

    @Test
    void reloadsThenShootsAMob() {
        // Efficiency 1 with 3 telum: the first use must reload to 2 shots for 1 telum, and the
        // second fires, turning the barrel to 45.
        ItemStack g = gun(3, "efficiency", 1);
        EnderMan m = EntityType.f_20566_.m_20615_(l);
        m.m_6034_(.5, 64, 6.5);
        l.m_7967_(m);
        use(g);
        assertEquals(2, shots(g));
        assertEquals(2, held(g).amount(a("telum")));
        use(g);
        assertEquals(1, shots(g));
        assertEquals(45, g.m_41783_().m_128459_("BarrelRotation"));
        for (int i = 0; i < 3; i++) l.tick();
        // The shot must reach the ender man 6 blocks away within three ticks, taking its health to
        // 34.
        assertEquals(34, m.m_21223_());
    }

    @Test
    void reloadCostsAndMenuAndUpgrades() {
        ItemStack g = gun(1, "heavy", 2);
        // Heavy 2 with only 1 telum: no reload happens and the telum stays, so a reload here needs
        // more than 1.
        use(g);
        assertEquals(0, shots(g));
        assertEquals(1, held(g).amount(a("telum")));
        // 2 telum plus 1 ignis gives 1 shot and leaves the ignis in the jar.
        Revolver.jar(g, jar(2, "ignis"));
        use(g);
        assertEquals(1, shots(g));
        assertEquals(1, held(g).amount(a("ignis")));
        // A reload that takes all the telum must leave a jar with no tag at all.
        Revolver.jar(g, jar(2, null));
        g.m_41784_().m_128405_("Shots", 0);
        use(g);
        assertFalse(Revolver.jar(g).m_41782_());
        assertEquals(TCItems.ESSENTIA_JAR.get(), Revolver.jar(g).m_41720_());
        l.tick();
        // After a tick with heavy 2 equipped, the player's f_22281_ must read 10.
        assertEquals(10, p.m_21133_(Attributes.f_22281_));

        // m_21011_ alone keeps f_36096_ as f_36095_; only after m_20260_(true) does the same call
        // open Revolver.Menu.
        p.m_21011_(H, true);
        assertSame(p.f_36095_, p.f_36096_);
        p.m_20260_(true);
        p.m_21011_(H, true);
        Revolver.Menu m = (Revolver.Menu) p.f_36096_;
        // A menu built from the registered type and p.lastOpenedData must also find the gun in
        // slot 2.
        assertEquals(2, ((Revolver.Menu) Content.REVOLVER_MENU.get().create(9, p.m_150109_(), p.lastOpenedData)).gunSlot);
        var s = m.f_38839_;
        // Menu slots from 28 on mirror inventory slots one to one, so slot 30 is inventory slot 2,
        // the gun, and refuses taking and placing.
        assertFalse(s.get(30).m_8010_(p) || s.get(30).m_5857_(g));
        p.m_150109_().m_6836_(5, new ItemStack(Items.f_42401_));
        // A SWAP click from menu slot 33, which is inventory slot 5, with button 2 must leave the
        // gun in place.
        m.m_150399_(5 + 28, 2, ClickType.SWAP, p);
        assertSame(g, p.m_150109_().m_8020_(2));
        // Slot 0 takes only jars without a foreign aspect, and placing one loads it into the gun.
        assertFalse(s.get(0).m_5857_(jar(0, "ignis")) || s.get(0).m_5857_(new ItemStack(Items.f_42401_)));
        assertTrue(s.get(0).m_5857_(jar(5, null)));
        s.get(0).m_5852_(jar(5, null));
        assertEquals(5, held(g).amount(a("telum")));
    }

    @Test
    void voidRepairs() {
        // Void 3 with the m_41721_ value at 10: 100 ticks must bring it down to 7.
        ItemStack g = gun(1, "void", 3);
        g.m_41721_(10);
        for (int i = 0; i < 100; i++) l.tick();
        assertEquals(7, g.m_41773_());
    }
}
