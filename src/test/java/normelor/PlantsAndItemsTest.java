/*
 * Runs the mod's plants, saplings, spike, campfire, pipe and bracelet in one level from TestHost,
 * with a player at (0.5, 70, 0.5). click puts a stack in the player's main hand and passes
 * f_8941_.m_7179_ a hit on the UP face of pos. ticks advances the level one tick at a time.
 * dropped counts item entities of one item. Long tick loops run crops and saplings at once, so
 * assertions read block states and drop counts after the loop ends.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.TCAspects;
import tc4revival.content.*;

class PlantsAndItemsTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    ServerLevel l = TestHost.level();
    ServerPlayer p = TestHost.player(l, .5, 70, .5);

    void click(BlockPos pos, ItemStack s) {
        p.m_21008_(H, s);
        p.f_8941_.m_7179_(p, l, s, H, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
    }
    void ticks(int n) { while (n-- > 0) l.tick(); }
    int dropped(Item i) {
        // The box spans x and z from -50 to 50 and y from 0 to 99, which covers every spot these
        // tests use.
        return l.m_6443_(ItemEntity.class, new AABB(-50, 0, -50, 50, 99, 50), e -> e.m_32055_().m_150930_(i)).size();
    }

    @Test
    void cropSaplingSpikeAndDose() {
        BlockPos f = new BlockPos(0, 64, 0), c = f.m_7494_();
        l.m_7731_(f, Blocks.f_50093_.m_49966_(), 3);
        click(f, new ItemStack(Content.item("plax_seeds")));
        BlockPos s = new BlockPos(5, 64, 5);
        l.m_7731_(s, Content.block("greatwood_sapling").m_49966_(), 3);
        // One 100,000-tick run serves both the crop at c and the greatwood sapling at (5, 64, 5).
        ticks(100_000);
        assertTrue(((PlantBlock) l.m_8055_(c).m_60734_()).grown(l.m_8055_(c)));
        // An empty-handed click on the grown crop must drop exactly one Items.f_42401_ entity.
        click(c, ItemStack.f_41583_);
        assertEquals(1, dropped(Items.f_42401_));
        assertTrue(l.m_8055_(s.m_6630_(3)).m_60713_(Content.block("greatwood_log")));
        assertTrue(l.m_8055_(s.m_6630_(4)).m_60713_(Content.block("greatwood_leaves")));

        // The block under the crop becomes spike_thaumic, and the ender man is set just above it.
        l.m_7731_(f, Content.block("spike_thaumic").m_49966_(), 3);
        EnderMan m = EntityType.f_20566_.m_20615_(l);
        m.m_6034_(.5, 65, .5);
        l.m_7967_(m);
        l.tick();
        // A single tick on the spike must leave the ender man's health at 36, while the pyrofluid
        // at (9, 63, 9) must lower it within a tick.
        assertEquals(36, m.m_21223_());
        click(new BlockPos(9, 63, 9), new ItemStack(Content.item("pyrofluid_bucket")));
        m.m_6034_(9.5, 64, 9.5);
        l.tick();
        assertTrue(m.m_21223_() < 36);

        // The tobacco sits in slot 9, not in the hand; smoking must use it up and give a 2400-tick
        // MobEffects.f_19598_ effect.
        p.m_150109_().m_6836_(9, new ItemStack(Content.item("tobacco_mining")));
        ItemStack pipe = new ItemStack(Content.item("silverwood_pipe"));
        p.m_21008_(H, pipe);
        pipe.m_41720_().m_7203_(l, p, H);
        assertEquals(2400, p.m_21124_(MobEffects.f_19598_).m_19557_());
        assertTrue(p.m_150109_().m_8020_(9).m_41619_());
    }

    @Test
    void plantAndTreeRules() {
        BlockPos f = new BlockPos(0, 64, 0), c = f.m_7494_();
        l.m_7731_(f, Blocks.f_50493_.m_49966_(), 3);
        // Plax seeds used on an f_50493_ block must leave c as it was.
        click(f, new ItemStack(Content.item("plax_seeds")));
        assertTrue(l.m_8055_(c).m_60795_());
        l.m_7731_(f, Blocks.f_50093_.m_49966_(), 3);
        click(f, new ItemStack(Content.item("tobacco_seeds")));
        // Removing the ground under unripe tobacco must break it, dropping one seed and no leaves.
        l.m_7731_(f, Blocks.f_50016_.m_49966_(), 3);
        assertTrue(l.m_8055_(c).m_60795_());
        assertEquals(1, dropped(Content.item("tobacco_seeds")));
        assertEquals(0, dropped(Content.item("tobacco_leaves")));

        BlockPos s = new BlockPos(5, 64, 5);
        l.m_7731_(s, Content.block("golden_oak_sapling").m_49966_(), 3);
        // After 30,000 ticks the golden oak sapling's own position must hold Blocks.f_49999_.
        ticks(30_000);
        assertTrue(l.m_8055_(s).m_60713_(Blocks.f_49999_));
    }

    @Test
    void wardingFireAndBracelet() {
        l.m_7731_(new BlockPos(20, 64, 20), Content.block("campfire").m_49966_(), 3);
        EnderMan m = EntityType.f_20566_.m_20615_(l);
        // Standing at x = 23.5 near the campfire at x = 20, the ender man must be pushed past x =
        // 24 within two ticks.
        m.m_6034_(23.5, 64, 20.5);
        l.m_7967_(m);
        l.tick();
        l.tick();
        assertTrue(m.m_20185_() > 24);
        var aer = TCAspects.catalog().require("aer");
        ItemStack w = new ItemStack(TCItems.CASTING_WAND.get());
        // The wand holds 100 aer and the bracelet sits in slot 5; consuming 100 must succeed yet
        // leave 6, so only 94 comes out of the wand.
        CastingWandItem.setVis(w, aer, 100);
        p.m_21008_(H, w);
        p.m_150109_().m_6836_(5, new ItemStack(Content.item("bracelet_primal")));
        assertTrue(WandInventory.consume(p, java.util.Map.of(aer, 100)));
        assertEquals(6, CastingWandItem.vis(w, aer));
    }
}
