/*
 * Tests the devices that sit on aura nodes. node places a NORMAL node at height 64 with a device
 * block above and gives it some aqua. click uses the held item on that device. link connects two
 * linkers by clicking the receiver with a casting wand and then the donor with the same wand. The
 * tests tick the level to watch aqua move along links and manipulators change or destroy nodes,
 * and check that loaded tags clamp out-of-range values.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;

class NodeDevicesTest {
    static final Aspect AQ = TCAspects.catalog().require("aqua");

    static AuraNodeBlockEntity node(ServerLevel l, int x, AuraNodeModifier m, int n, String dev) {
        BlockPos p = new BlockPos(x, 64, 0);
        l.m_7731_(p, TCArcane.AURA_NODE.get().m_49966_(), 3);
        l.m_7731_(p.m_7494_(), Content.block(dev).m_49966_(), 3);
        AuraNodeBlockEntity e = (AuraNodeBlockEntity) l.m_7702_(p);
        e.setup(AuraNodeType.NORMAL, m, new AspectAmounts().add(AQ, n));
        return e;
    }

    static void click(ServerPlayer p, int x, String item) {
        BlockPos b = new BlockPos(x, 65, 0);
        // An empty item string keeps what the player already holds, which is how link reuses the
        // wand on its second click.
        if (!item.isEmpty()) p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Content.item(item)));
        p.f_8941_.m_7179_(p, p.m_284548_(), p.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(b.m_252807_(), Direction.UP, b, false));
    }

    static void link(ServerPlayer p, int r, int d) { click(p, r, "thaumcraft:casting_wand"); click(p, d, ""); }
    static NodeLinker lk(ServerLevel l, int x) { return (NodeLinker) l.m_7702_(new BlockPos(x, 65, 0)); }
    static void ticks(ServerLevel l, int n) { while (n-- > 0) l.tick(); }

    @Test
    void linkerMovesPoints() {
        ServerLevel l = TestHost.level();
        AuraNodeBlockEntity r = node(l, 0, null, 20, "node_linker"), d = node(l, 4, null, 40, "node_linker");
        // The receiver's charge is lowered by 19 before linking, so its rise above 6 over 100
        // ticks comes through the link.
        r.changeCharge(AQ, -19);
        link(TestHost.player(l, 2, 66, 0), 0, 4);
        ticks(l, 100);
        assertTrue(r.charge().amount(AQ) > 6);
        assertTrue(r.base().amount(AQ) > 20);
        // The receiver's base and charge both grow while the donor's combined total ends below 75.
        assertTrue(d.base().amount(AQ) + d.charge().amount(AQ) < 75);
        d.setup(null, null, new AspectAmounts(), false); ticks(l, 50);
        assertFalse(d.m_58901_());
    }

    @Test
    void manipulatorTaintsAndDestroys() {
        ServerLevel l = TestHost.level();
        AuraNodeBlockEntity t = node(l, 0, null, 5, "node_manipulator");
        node(l, 4, AuraNodeModifier.FADING, 5, "node_manipulator");
        ServerPlayer p = TestHost.player(l, 2, 66, 0);
        click(p, 0, "node_focus_taint");
        click(p, 4, "node_focus_destruction");
        // 7100 ticks do not yet taint the first node; by the end, the destruction focus has
        // removed the FADING node at x = 4.
        ticks(l, 7100);
        assertEquals(AuraNodeType.NORMAL, t.permanentType());
        CompoundTag s = t.m_187482_();
        // The node block is replaced and its saved tag loaded into the new block entity; tainting
        // then completes within 120 ticks, so progress stored in the tag carries over.
        l.m_7731_(t.m_58899_(), Blocks.f_50016_.m_49966_(), 18);
        l.m_7731_(t.m_58899_(), TCArcane.AURA_NODE.get().m_49966_(), 18);
        (t = (AuraNodeBlockEntity) l.m_7702_(t.m_58899_())).m_142466_(s);
        ticks(l, 120);
        assertEquals(AuraNodeType.TAINTED, t.permanentType());
        assertTrue(l.m_8055_(new BlockPos(4, 64, 0)).m_60795_());
    }

    @Test
    void transformationTable() {
        for (String c : ("brightness NORMAL -=NORMAL BRIGHT 24000;destruction DARK -=DARK PALE 2400;"
                + "destruction PURE FADING=PURE FADING 7200!;"
                + "purity TAINTED -=NORMAL null 39600;"
                + "stability DARK FADING=DARK PALE 6000;stability DARK PALE=DARK null 12000;stability HUNGRY -=NORMAL null 600;efficiency NORMAL -=-").split(";")) {
            // Each entry is focus, type, modifier, then after = the expected result; - means a
            // null modifier on input and no transformation on output, and a trailing ! marks
            // destroyNode. stability HUNGRY -, for instance, expects NORMAL with a null modifier
            // after 600 ticks.
            String[] a = c.split("[ =]");
            var r = NodeManipulator.transformation(a[0], AuraNodeType.valueOf(a[1]), a[2].equals("-") ? null : AuraNodeModifier.valueOf(a[2]));
            assertEquals(c.split("=")[1], r == null ? "-" : r.type() + " " + r.modifier() + " " + r.ticks() + (r.destroyNode() ? "!" : ""));
        }
    }

    static CompoundTag tag(String k, int v) { CompoundTag t = new CompoundTag(); t.m_128405_(k, v); return t; }

    @Test
    void chainStabilizerClamp() {
        ServerLevel l = TestHost.level();
        for (int x : new int[] {0, 4, 8, 20}) node(l, x, null, 100, "node_linker");
        ServerPlayer p = TestHost.player(l, 2, 66, 0);
        // Linker 4 takes from 8, then linker 0 takes from 4, forming a chain; linker 20 gets a
        // donor only through the loaded tag.
        link(p, 4, 8);
        link(p, 0, 4);
        Block s = new Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_());
        // A new block tagged as an ichorium storage block is set directly above linker 4.
        TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "storage_blocks/ichorium")).add(s);
        l.m_7731_(new BlockPos(4, 66, 0), s.m_49966_(), 3);
        CompoundTag t = tag("Instability", 2_000_000);
        t.m_128356_("Donor", new BlockPos(8, 65, 0).m_121878_());
        for (int x : new int[] {4, 20}) lk(l, x).m_142466_(t);
        // Loading 2,000,000 clamps to 1,000,000.
        assertEquals(1_000_000, lk(l, 20).instability());
        ticks(l, 40);
        assertNull(lk(l, 0).donor());
        assertEquals(1_000_000, lk(l, 4).instability());
        // After 40 ticks linker 0 has no donor, linker 4 under the ichorium block is still at the
        // cap, and linker 20 has fallen below it.
        assertTrue(lk(l, 20).instability() < 1_000_000);
        lk(l, 0).m_142466_(tag("Instability", -3)); assertEquals(0, lk(l, 0).instability());
        NodeManipulator m = new NodeManipulator(new BlockPos(0, 0, 0), Content.block("node_manipulator").m_49966_());
        (t = tag("Work", 99_999)).m_128359_("Mode", "bogus");
        m.m_142466_(t);
        // Work clamps to 40,000 on load, an unknown Mode reads back as an empty string, and a
        // negative Work reads 0.
        assertEquals(40_000, m.m_187482_().m_128451_("Work"));
        assertEquals("", m.mode());
        m.m_142466_(tag("Work", -1)); assertEquals(0, m.m_187482_().m_128451_("Work"));
    }
}
