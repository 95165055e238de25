/*
 * Exercises wand foci on a test level. p places a player above O holding a casting wand with every
 * aspect set to a given vis and fitted with a focus and upgrades. use fires the held item once.
 * run sets the block at O, casts, ticks and returns the player so vis can be read. bind and ob
 * cover the activation focus, tested against distance and dimension, and ups lists the upgrades a
 * focus offers at a rank.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.TCAspects;
import tc4revival.content.*;
import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.wands.ItemFocusBasic;

class FociTest {
    static final BlockPos O = new BlockPos(0, 64, 0);

    static ItemStack focus(String kind, String... ups) {
        ItemStack f = new ItemStack(Content.item("focus_" + kind));
        // Upgrade names are given bare and prefixed with thaumicbases:, each at level 1.
        for (String u : ups) ItemFocusBasic.setUpgrade(f, FocusUpgrade.require("thaumicbases:" + u), 1);
        return f;
    }

    static ServerPlayer p(ServerLevel l, String kind, int vis, String... ups) {
        ServerPlayer p = TestHost.player(l, .5, 65, .5);
        p.m_146926_(90);
        ItemStack w = new ItemStack(Content.item("thaumcraft:casting_wand"));
        for (var a : TCAspects.catalog().all()) CastingWandItem.setVis(w, a, vis);
        ItemFocusBasic.attach(w, focus(kind, ups));
        p.m_21008_(InteractionHand.MAIN_HAND, w);
        return p;
    }

    static void use(ServerPlayer p) { p.m_21205_().m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND); }
    /**
     * Two uses: one with the m_20260_ flag set, one after clearing it and moving the player to x,
     * so x sets the distance from O.
     */
    static ServerPlayer bind(ServerPlayer p, double x) { p.m_20260_(true); use(p); p.m_20260_(false); p.m_6034_(x, 65, .5); use(p); return p; }
    static int vis(ServerPlayer p, String a) { return CastingWandItem.vis(p.m_21205_(), TCAspects.catalog().require(a)); }
    static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1).getString(); }
    static void set(ServerLevel l, Block b) { l.m_7731_(O, b.m_49966_(), 3); }
    /**
     * Stacks the block at O and directly below it, then ticks once before any binding.
     */
    static void ob(ServerLevel l) { set(l, Blocks.f_50723_); l.m_7731_(O.m_7495_(), Blocks.f_50723_.m_49966_(), 3); l.tick(); }

    @Test
    void activationAndExperience() {
        ServerLevel l = TestHost.level();
        ob(l);
        // Binding 25 away succeeds with 1000 vis and leaves 895 ordo; with 99 of each aspect no
        // respawn point is set.
        ServerPlayer p = bind(p(l, "activation", 1000), 25);
        assertEquals(O, p.m_8961_());
        assertNull(bind(p(l, "activation", 99), 25).m_8961_());
        assertEquals(895, vis(p, "ordo"));
        // With vaporizing the experience focus spends 150 aer, clears the block and leaves one
        // essence crystal plus orbs worth 2 in total.
        assertEquals(850, vis(run(l, Blocks.f_50069_, "experience", 0, "vaporizing"), "aer"));
        assertTrue(l.m_8055_(O).m_60795_());
        assertEquals(1, l.m_6443_(ItemEntity.class, new AABB(O), e -> e.m_32055_().m_150930_(TCItems.ESSENCE_CRYSTAL.get())).size());
        assertEquals(2, l.m_6443_(ExperienceOrb.class, new AABB(O).m_82400_(1), e -> true).stream().mapToInt(ExperienceOrb::m_20801_).sum());
    }

    static String ups(String kind, int rank, String... taken) {
        ItemStack f = focus(kind, taken);
        // The regex strips every namespace prefix, so thaumicbases:frugal prints as frugal.
        return ((Foci) f.m_41720_()).upgradesForRank(f, rank).toString().replaceAll("\\w+:", "");
    }

    @Test
    void upgradesByRank() {
        TestHost.level();
        assertEquals("[frugal, aquatic, netheric]", ups("drain", 3));
        // A taken upgrade leaves the list, and taking decomposing also drops vaporizing.
        assertEquals("[frugal, potency, calming]", ups("flux", 5, "warping"));
        assertEquals("[frugal, potency, vaporizing, decomposing]", ups("experience", 5));
        assertEquals("[frugal, potency, decomposing]", ups("experience", 5, "decomposing"));
    }

    static ServerPlayer run(ServerLevel l, Block b, String kind, int n, String... ups) {
        set(l, b);
        // A negative n gives the wand 149 of each aspect and runs no ticks; otherwise it gets 1000
        // and the level ticks n times.
        ServerPlayer p = p(l, kind, n < 0 ? 149 : 1000, ups);
        use(p);
        for (int i = 0; i < n; i++) l.tick();
        p.m_5810_();
        return p;
    }

    @Test
    void drainAndFlux() {
        ServerLevel l = TestHost.level();
        run(l, Blocks.f_49990_, "drain", 5);
        assertTrue(l.m_8055_(O).m_60795_());
        // Lava survives 10 ticks without netheric; with netheric, five ticks cost 3 ignis.
        run(l, Blocks.f_49991_, "drain", 10);
        assertSame(Blocks.f_49991_, l.m_8055_(O).m_60734_());
        assertEquals(997, vis(run(l, Blocks.f_49991_, "drain", 5, "netheric"), "ignis"));
        assertEquals(1, ThaumcraftApiHelper.warp(run(l, TCArcane.FLUX_GAS.get(), "flux", 10, "warping")).temporary());
        assertEquals(0, ThaumcraftApiHelper.warp(run(l, TCArcane.FLUX_GAS.get(), "flux", 10, "warping", "calming")).temporary());
    }

    @Test
    void visTooFarDimension() {
        ServerLevel l = TestHost.level();
        // At 149 aer the stone is left in place, and with decomposing and zero ticks no aer is
        // spent.
        run(l, Blocks.f_50069_, "experience", -1);
        assertSame(Blocks.f_50069_, l.m_8055_(O).m_60734_());
        assertEquals(1000, vis(run(l, Blocks.f_50069_, "experience", 0, "decomposing"), "aer"));
        ob(l);
        ServerPlayer p = bind(p(l, "activation", 1000), 40);
        // 40 away is refused with tooFar, where 25 was accepted.
        assertEquals("tb.txt.tooFar", last(p));
        // The wand bound in the first level reports wrongDimension when used in this separate
        // level keyed the_nether.
        ServerLevel n = new ServerLevel(l.m_7654_(), ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("the_nether")), 1);
        ob(n);
        ServerPlayer q = TestHost.player(n, .5, 65, .5);
        q.m_21008_(InteractionHand.MAIN_HAND, p.m_21205_());
        use(q);
        assertEquals("tb.txt.wrongDimension", last(q));
    }
}
