/*
 * Server-side tests of the entity deconstructor. Helpers place it at D, have a player use an item
 * on its top face, make crystal stacks of 2 and spawn an enderman on top of it. The tests check
 * that a linked device hurts a mob and gives research points, the rules for inserting crystals,
 * what all six crystals do to dropped items, and the stored crystal bit mask.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.entity.EntityAspects;
import thaumcraft.api.ThaumcraftApiHelper;

class DeconstructorTest {
    static final BlockPos D = new BlockPos(0, 64, 0);

    static EntityDeconstructor place(ServerLevel l) {
        l.m_7731_(D, Content.block("entity_deconstructor").m_49966_(), 3);
        return (EntityDeconstructor) l.m_7702_(D);
    }

    /**
     * Puts the stack in the main hand and uses it on the top face of D, as a click would; the same
     * stack is returned so that its count can be checked.
     */
    static ItemStack use(ServerPlayer p, ItemStack s) {
        p.m_21008_(InteractionHand.MAIN_HAND, s);
        p.f_8941_.m_7179_(p, p.m_284548_(), s, InteractionHand.MAIN_HAND, new BlockHitResult(D.m_252807_(), Direction.UP, D, false));
        return s;
    }

    /**
     * Two of the i-th crystal, so a test can see whether one was taken.
     */
    static ItemStack crystal(int i) { return new ItemStack(Content.item(Content.CRYSTALS.get(i)), 2); }

    static EnderMan ender(ServerLevel l) {
        EnderMan m = EntityType.f_20566_.m_20615_(l);
        // Spawned right on the device block.
        m.m_6034_(.5, 64, .5);
        l.m_7967_(m);
        return m;
    }

    static void ticks(ServerLevel l, int n) { for (int i = 0; i < n; i++) l.tick(); }

    @Test
    void hurtsMobForResearch() {
        ServerLevel l = TestHost.level();
        ServerPlayer p = TestHost.player(l, 3, 64, 0);
        place(l);
        // Using an empty hand on the device links the player, who gets the "tb.txt.linkEntDecon"
        // message.
        use(p, ItemStack.f_41583_);
        assertEquals("tb.txt.linkEntDecon", p.messages.get(0).getString());
        EnderMan m = ender(l);
        // 40 health is full: nothing happens through the first 39 ticks, and the 40th tick takes
        // 2.
        ticks(l, 39);
        assertEquals(40, m.m_21223_());
        l.tick();
        assertEquals(38, m.m_21223_());
        var pts = ThaumcraftApiHelper.researchPoints(p).getAspects();
        // Exactly one aspect is granted, and it must be one of the enderman's own aspects.
        assertEquals(1, pts.length);
        assertTrue(EntityAspects.resolve(m).get().aspects().amount(pts[0].unwrap()) > 0);
    }

    @Test
    void rules() {
        ServerLevel l = TestHost.level();
        ServerPlayer p = TestHost.player(l, 3, 64, 0);
        EntityDeconstructor d = place(l);
        // Without the TB.EntityDecAdv research no crystal is taken and none is stored.
        assertEquals(2, use(p, crystal(0)).m_41613_());
        assertEquals(0, d.crystals());
        ThaumcraftApiHelper.completeResearch(p, "TB.EntityDecAdv");
        ItemStack s = use(p, crystal(0));
        // A second use with the same crystal type takes nothing more, so the count stays 1 and the
        // mask stays 1.
        use(p, s);
        assertEquals(1, s.m_41613_());
        assertEquals(1, d.crystals());
        for (int i = 1; i < 5; i++) use(p, crystal(i));
        ItemEntity it = new ItemEntity(l, .5, 64, .5, new ItemStack(Items.f_42754_, 2));
        l.m_7967_(it);
        ticks(l, 80);
        // With five of the six crystals, the dropped stack of 2 is untouched for 80 ticks.
        assertEquals(2, it.m_32055_().m_41613_());
        use(p, crystal(5));
        // All six bits are set: 63.
        assertEquals(63, d.crystals());
        ticks(l, 40);
        // With all six crystals, the dropped stack loses one item within 40 ticks.
        assertEquals(1, it.m_32055_().m_41613_());
        it.m_146870_();
        EnderMan m = ender(l);
        ticks(l, 9);
        // The linked player leaves for one tick, 87 blocks away, then returns; the asserts below
        // still place the hit on the 29th tick after the enderman spawned.
        p.m_6034_(90, 64, 0);
        l.tick();
        p.m_6034_(3, 64, 0);
        ticks(l, 9);
        CompoundTag t = d.m_187482_();
        // A stored mask of 255 reads back as 63, keeping only the six crystal bits.
        t.m_128405_("Crystals", 255);
        d.m_142466_(t);
        assertEquals(63, d.crystals());
        ticks(l, 9);
        assertEquals(40, m.m_21223_());
        l.tick();
        // The hit lands on the 29th tick after this enderman appeared: 9 + 1 + 9 + 9 ticks at full
        // health, then 2 points off.
        assertEquals(38, m.m_21223_());
        // This player is created but never added to the level.
        ServerPlayer off = new ServerPlayer(l.m_7654_(), l, new GameProfile(UUID.randomUUID(), "off"));
        off.m_6034_(3, 64, 0);
        use(off, ItemStack.f_41583_);
        ticks(l, 20);
        // After that player links the device with an empty hand, 20 more ticks pass without
        // further damage.
        assertEquals(38, m.m_21223_());
    }
}
