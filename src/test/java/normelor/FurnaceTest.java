/*
 * Tests the advanced alchemical furnace. furnace places it at P and loads a tag whose Essentia
 * holds a given amount of ordo. put fills slot 0 with one item and slot 1 with two alumentum. The
 * level is then ticked while vis, fuel count, lit state and an alembic above are observed. JUnit
 * makes a fresh instance per test, so every helper acts on that test's own level.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;

class FurnaceTest {
    static final BlockPos P = new BlockPos(0, 64, 0), UP = P.m_7494_();
    ServerLevel level = TestHost.level();

    AdvancedFurnace furnace(int vis) {
        place(P, Content.block("advanced_alchemical_furnace"));
        AdvancedFurnace f = (AdvancedFurnace) level.m_7702_(P);
        CompoundTag t = new CompoundTag(), e = new CompoundTag();
        AspectNbt.write(e, new AspectAmounts().add(TCAspects.catalog().require("ordo"), vis));
        t.m_128365_("Essentia", e);
        f.m_142466_(t);
        return f;
    }
    static ItemStack iron() { return new ItemStack(Items.f_42416_); }
    static ItemStack alu() { return new ItemStack(TCItems.ALUMENTUM.get(), 2); }
    void put(AdvancedFurnace f) { f.m_6836_(0, iron()); f.m_6836_(1, alu()); }
    void place(BlockPos p, Block b) { level.m_7731_(p, b.m_49966_(), 3); }
    void tick(int n) { while (n-- > 0) level.tick(); }
    boolean lit() { return level.m_8055_(P).m_61143_(AdvancedFurnace.Device.LIT); }
    IItemHandler side(AdvancedFurnace f, Direction d) { return f.getCapability(ForgeCapabilities.ITEM_HANDLER, d).orElse(null); }

    @Test
    void smeltsIntoEssentiaForTheAlembicAbove() {
        var f = furnace(5);
        place(UP, TCArcane.ALEMBIC.get());
        var a = (AlembicBlockEntity) level.m_7702_(UP);
        a.setFilter(TCAspects.catalog().require("metallum"));
        a.m_142466_(a.m_187482_());
        var h = side(f, Direction.UP);
        // From the top face iron is accepted at handler index 1 and alumentum at index 0, yet one
        // alumentum is later missing from furnace slot 1, where put() also places it.
        assertTrue(h.insertItem(1, iron(), false).m_41619_());
        assertTrue(h.insertItem(0, alu(), false).m_41619_());
        tick(100);
        assertEquals("metallum", a.aspect().tag());
        // One iron yields 4 metallum, all of which reaches the metallum-filtered alembic within
        // 100 ticks.
        assertEquals(4, a.amount());
        assertEquals(1, f.m_8020_(1).m_41613_());
        assertTrue(lit());
    }

    @Test
    void fuelBurnsOnlyForInputThatFitsUnder50() {
        AdvancedFurnace f = furnace(47);
        put(f);
        // The cap is 50: at 47, one iron's 4 points would make 51, so no fuel burns and vis stays
        // 47; at 46 it fits exactly, one alumentum burns and vis reaches 50.
        tick(60);
        assertEquals(2, f.m_8020_(1).m_41613_());
        assertEquals(47, f.vis());
        put(f = furnace(46));
        tick(60);
        assertEquals(50, f.vis());
        assertEquals(1, f.m_8020_(1).m_41613_());
        put(f = furnace(0));
        f.m_6836_(1, new ItemStack(Content.item("minecraft:lava_bucket")));
        tick(1);
        // After one tick slot 1 no longer holds the lava bucket but the item checked for.
        assertTrue(f.m_8020_(1).m_150930_(Items.f_42446_));
    }

    @Test
    void bellowsShortenTheCook() {
        var f = furnace(0);
        place(P.m_7495_(), TCArcane.BELLOWS.get());
        place(P.m_121945_(Direction.NORTH), TCArcane.BELLOWS.get());
        put(f);
        // With bellows below and to the north the cook completes on tick 30: vis is 0 after 29 and
        // 4 after one more.
        tick(29);
        assertEquals(0, f.vis());
        tick(1);
        assertEquals(4, f.vis());
    }

    @Test
    void saveLoadRoundTripClamps() {
        AdvancedFurnace f = furnace(0), g = new AdvancedFurnace(P, level.m_8055_(P));
        put(f);
        // With three iron, one is smelted by tick 50, so the reloaded copy must show 2.
        f.m_8020_(0).m_41764_(3);
        tick(50);
        CompoundTag t = f.m_187482_();
        g.m_142466_(t);
        for (int i = 0; i < 5; i++) assertEquals(f.data.m_6413_(i), g.data.m_6413_(i));
        assertEquals(2, g.m_8020_(0).m_41613_());
        assertEquals(f.smeltedAspects(), g.smeltedAspects());
        // Writing -1 into these keys and reloading shows clamping: data index 1 reads 0 and index
        // 4 reads 1.
        for (String k : new String[]{"Burn", "CookLimit", "Distribution"}) t.m_128405_(k, -1);
        f.m_142466_(t);
        assertEquals(0, f.data.m_6413_(1));
        assertEquals(1, f.data.m_6413_(4));
        place(UP, TCArcane.ALEMBIC.get());
        tick(1);
        // An alembic placed above takes one point in a single tick, leaving 3.
        assertEquals(3, f.vis());
    }

    @Test
    void sidedInsertKeepsItemsInTheirSlot() {
        var f = furnace(0);
        var h = side(f, Direction.NORTH);
        // From the north face, iron is refused at index 0 and alumentum at index 1, while iron at
        // index 1 is accepted and can be taken out again.
        assertEquals(1, h.insertItem(0, iron(), false).m_41613_());
        assertEquals(2, h.insertItem(1, alu(), false).m_41613_());
        assertTrue(h.insertItem(1, iron(), false).m_41619_());
        assertEquals(1, h.extractItem(1, 1, false).m_41613_());
    }
}
