/*
 * Exercises the overchanter in a fresh level from TestHost, with one overchanter at P and an
 * alembic at A, one block west, holding magic essentia. Helpers build a thauminite sword with
 * chosen enchantments, write the history tag and place both blocks. Tests then drive the level
 * with tick and read back enchantment levels, the history list, the player's f_36078_ and run
 * progress. Each test gets its own level, because JUnit makes a new instance per test and the
 * field initializer calls TestHost.level each time.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;
import tc4revival.content.*;
import thaumcraft.api.aspects.Aspect;

class OverchanterTest {
    static final BlockPos P = new BlockPos(0, 64, 0), A = new BlockPos(-1, 64, 0);
    ServerLevel level = TestHost.level();

    static Enchantment e(String id) { return Enchantments.ENTRIES.get(id).get(); }
    static ItemStack sword(Object... kv) {
        ItemStack s = new ItemStack(Content.item("thauminite_sword"));
        // kv alternates an id string and an Integer level, so sword("tainted", 1) adds one
        // enchantment and sword() adds none; an odd-length kv throws on the missing level.
        for (int i = 0; i < kv.length; i += 2) s.m_41663_(e((String) kv[i]), (Integer) kv[i + 1]);
        return s;
    }
    /**
     * Replaces whatever sits under Overchanter.HISTORY, so a test can swap a list for a plain
     * string tag.
     */
    static void history(ItemStack s, Tag t) { s.m_41784_().m_128365_(Overchanter.HISTORY, t); }
    /**
     * A one-entry list holding the namespaced id, the shape the history is compared against.
     */
    static ListTag done(String id) { ListTag l = new ListTag(); l.add(StringTag.m_129297_("thaumicbases:" + id)); return l; }
    AlembicBlockEntity alembic() { return (AlembicBlockEntity) level.m_7702_(A); }
    void tick(int n) { while (n-- > 0) level.tick(); }
    Overchanter place(ItemStack held, int essentia) {
        level.m_7731_(P, Content.block("overchanter").m_49966_(), 3);
        level.m_7731_(A, TCArcane.ALEMBIC.get().m_49966_(), 3);
        alembic().addToContainer(Aspect.MAGIC.unwrap(), essentia);
        ((Overchanter) level.m_7702_(P)).m_6836_(0, held);
        return (Overchanter) level.m_7702_(P);
    }

    @Test
    void risingSignalRaisesFirstEnchantment() {
        // Vaporising 1 and tainted 2 with 32 essentia: only vaporising, the first entry, is
        // expected to go up, from 1 to 2.
        Overchanter t = place(sword("vaporising", 1, "tainted", 2), 32);
        var p = TestHost.player(level, 2, 64, 0);
        // The player two blocks east starts with 30 in f_36078_, and the run must use all of it.
        p.f_36078_ = 30;
        level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50330_.m_49966_(), 3);
        tick(640);
        ItemStack s = t.m_8020_(0);
        assertEquals(2, EnchantmentHelper.m_44843_(e("vaporising"), s));
        assertEquals(2, EnchantmentHelper.m_44843_(e("tainted"), s));
        // Tag type 8 reads the history as a list of string tags.
        assertEquals(done("vaporising"), s.m_41783_().m_128437_(Overchanter.HISTORY, 8));
        assertEquals(0, p.f_36078_);
    }

    @Test
    void nextEnchantmentSkipsRaisedAndMaxed() {
        ItemStack s = sword("vaporising", 1, "tainted", 255, "magic_touch", 1);
        history(s, done("vaporising"));
        // Vaporising is already recorded and tainted sits at 255, so magic_touch is the expected
        // pick.
        assertSame(e("magic_touch"), Overchanter.nextEnchantment(s));
        // A history that is a string and not a list must make nextEnchantment give null.
        history(s, StringTag.m_129297_("x"));
        assertNull(Overchanter.nextEnchantment(s));
    }

    @Test
    void missingEssentiaStallsAndChangedStackCancels() {
        // Only 3 essentia: progress must stall at 3 seconds, and one more unit lets it reach 4
        // within 20 ticks.
        Overchanter t = place(sword("tainted", 1), 3);
        assertTrue(t.start());
        tick(100);
        assertEquals(3, t.seconds());
        alembic().addToContainer(Aspect.MAGIC.unwrap(), 1);
        tick(20);
        assertEquals(4, t.seconds());
        // Adding any tag key changes the held stack, and one tick later the run must be cancelled
        // with seconds back at 0.
        t.m_8020_(0).m_41784_().m_128379_("x", true);
        tick(1);
        assertFalse(t.active());
        assertEquals(0, t.seconds());
    }

    @Test
    void legacyLevelsAtTheBoundaries() {
        // Boundary pairs: 8 gives 0, 9 gives 1, 255 and 256 both give 15, 825 gives 30, and 1000
        // gives 33.
        int[] xp = {8, 9, 255, 256, 825, 1000}, lv = {0, 1, 15, 15, 30, 33};
        for (int i = 0; i < xp.length; i++) assertEquals(lv[i], Overchanter.legacyLevelsForExperience(xp[i]));
    }

    @Test
    void automationOnlyWhileIdle() {
        Overchanter t = place(ItemStack.f_41583_, 32);
        var h = t.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).orElse(null);
        // An unenchanted sword is handed back, while an enchanted one is taken whole.
        assertFalse(h.insertItem(0, sword(), false).m_41619_());
        assertTrue(h.insertItem(0, sword("tainted", 1), false).m_41619_());
        // Extraction returns nothing while the held sword still has an enchantment left to raise,
        // even when idle.
        assertTrue(h.extractItem(0, 1, false).m_41619_());
        assertTrue(t.start());
        assertFalse(t.m_7155_(0, sword("tainted", 1), Direction.UP));
        history(t.m_8020_(0), done("tainted"));
        // Marking tainted done is not enough while the run is active; one tick later the run ends
        // and extraction succeeds.
        assertTrue(h.extractItem(0, 1, false).m_41619_());
        tick(1);
        assertFalse(h.extractItem(0, 1, false).m_41619_());
    }
}
