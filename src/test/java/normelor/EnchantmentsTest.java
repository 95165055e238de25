/*
 * Runs the thaumicbases enchantments on a test level. A thauminite sword gets one or more of them,
 * a server player swings it at endermen, and the test reads back the net damage, kills, research
 * points, orbs and crystals dropped, the effect applied, and what happens to dropped swords near a
 * tainted node. The helpers share no state. Each test first gets its level from TestHost, and
 * kindRules calls it before reading any enchantment.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.aspect.entity.EntityAspects;
import tc4revival.content.*;
import thaumcraft.api.ThaumcraftApiHelper;

class EnchantmentsTest {
    static Enchantment e(String id) { return Enchantments.ENTRIES.get(id).get(); }

    static ItemStack sword(String id, int lvl) {
        ItemStack s = new ItemStack(Content.item("thauminite_sword"));
        // A null id yields a bare sword, used as the unenchanted control in kindRules and in the
        // expiry test.
        if (id != null) s.m_41663_(e(id), lvl);
        return s;
    }

    static EnderMan ender(ServerLevel l) {
        EnderMan m = EntityType.f_20566_.m_20615_(l);
        m.m_6034_(1, 64, 0);
        l.m_7967_(m);
        return m;
    }

    static float hit(ServerPlayer p, ItemStack s, LivingEntity t) {
        p.m_21008_(InteractionHand.MAIN_HAND, s);
        float h = t.m_21223_();
        p.m_5706_(t);
        // Damage is health before minus health after, then reduced by the player's value for this
        // attribute, so callers assert net figures: eldritch_bane 2 nets 10 against an enderman,
        // tainted 3 nets 9.
        return h - t.m_21223_() - (float) p.m_21133_(Attributes.f_22281_);
    }

    static ItemEntity drop(ServerLevel l, BlockPos n, ItemStack s) {
        ItemEntity i = new ItemEntity(l, n.m_123341_() + .5, n.m_123342_(), n.m_123343_() + .5, s);
        // A lifespan of 1 makes each drop reach expiry on the very next level tick.
        i.lifespan = 1;
        l.m_7967_(i);
        return i;
    }

    @Test
    void baneAndKills() {
        ServerLevel l = TestHost.level();
        ServerPlayer p = TestHost.player(l, 0, 64, 0);
        assertEquals(10, hit(p, sword("eldritch_bane", 2), ender(l)));
        ItemStack s = sword("elder_knowledge", 6);
        s.m_41663_(e("magic_touch"), 3);
        s.m_41663_(e("vaporising"), 4);
        EnderMan m = null;
        for (int i = 0; i < 3; i++) {
            m = ender(l);
            m.m_21153_(1);
            hit(p, s, m);
            assertTrue(m.m_213877_());
        }
        // a holds the last enderman's own aspects and pr the same amounts reduced to primals with
        // SUM; research points and crystals are checked against a, orbs against pr.
        AspectAmounts a = EntityAspects.resolve(m).get().aspects(), pr = TCAspects.catalog().toPrimals(a, AspectCatalog.Reduction.SUM);
        var pts = ThaumcraftApiHelper.researchPoints(p).getAspects();
        assertNotEquals(0, pts.length);
        for (var x : pts) assertTrue(a.amount(x.unwrap()) > 0);
        AABB box = new AABB(-5, 60, -5, 5, 70, 5);
        // The box spans all three kills, so drops from every enderman are checked together; only
        // the first aspect stored in each crystal is tested.
        var orbs = l.m_6443_(AspectOrbEntity.class, box, o -> true);
        var items = l.m_6443_(ItemEntity.class, box, o -> true);
        assertFalse(orbs.isEmpty() || items.isEmpty());
        orbs.forEach(o -> assertTrue(pr.amount(o.aspect()) > 0));
        items.forEach(i -> assertTrue(a.amount(TCItems.ESSENCE_CRYSTAL.get().storedAspects(i.m_32055_()).aspects().get(0)) > 0));
    }

    @Test
    void kindRules() {
        TestHost.level();
        int[] max = {5, 5, 3, 3, 3};
        int i = 0;
        // The expected maxima follow the iteration order of ENTRIES.values(), so reordering the
        // registrations shifts which value each entry is compared with.
        for (var k : Enchantments.ENTRIES.values()) assertEquals(max[i++], k.get().m_6586_());
        Enchantment ek = e("elder_knowledge"), eb = e("eldritch_bane"), mt = e("magic_touch"), t = e("tainted"), v = e("vaporising");
        assertEquals(22, ek.m_6183_(3) + eb.m_6183_(1));
        ItemStack sw = sword(null, 0);
        assertTrue(t.m_6081_(sw) && v.canApplyAtEnchantingTable(sw));
        assertFalse(t.m_6081_(new ItemStack(Items.f_42416_)) || t.canApplyAtEnchantingTable(sw) || t.m_6592_() || t.m_6594_());
        Enchantment d = new DamageEnchantment(Enchantment.Rarity.COMMON, 0);
        // Compatibility is checked in both directions: bane refuses a plain DamageEnchantment,
        // elder_knowledge and magic_touch refuse each other, tainted refuses vaporising, while
        // bane with elder_knowledge and elder_knowledge with the damage enchantment are accepted.
        assertFalse(eb.m_44695_(d) || d.m_44695_(eb) || ek.m_44695_(mt) || mt.m_44695_(ek) || t.m_44695_(v));
        assertTrue(eb.m_44695_(ek) && ek.m_44695_(eb) && ek.m_44695_(d));
    }

    @Test
    void taintedHitAndExpiry() {
        ServerLevel l = TestHost.level();
        ServerPlayer p = TestHost.player(l, 0, 64, 0);
        EnderMan m = ender(l);
        assertEquals(9, hit(p, sword("tainted", 3), m));
        // A level 3 hit leaves the effect reading 2.
        assertEquals(2, m.m_21124_(TCEffects.FLUX_TAINT.get()).m_19564_());
        BlockPos n = new BlockPos(5, 64, 5);
        // The node is made TAINTED with a null modifier and empty aspects before the three swords
        // are dropped beside it.
        l.m_7731_(n, TCArcane.AURA_NODE.get().m_49966_(), 3);
        ((AuraNodeBlockEntity) l.m_7702_(n)).setup(AuraNodeType.TAINTED, null, new AspectAmounts());
        ItemEntity a = drop(l, n, sword(null, 0)), b = drop(l, n, sword("tainted", 1)), c = drop(l, n, sword("vaporising", 1));
        // One tick suffices because of lifespan 1: the plain sword survives and gains tainted,
        // while the swords already carrying tainted or vaporising are removed.
        l.tick();
        assertFalse(a.m_213877_());
        assertTrue(EnchantmentHelper.m_44843_(e("tainted"), a.m_32055_()) > 0);
        assertTrue(b.m_213877_() && c.m_213877_());
    }
}
