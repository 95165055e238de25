/*
 * Tests the CryingObelisk. Using an item on a supporting block forms a two-block obelisk that can
 * set a player's respawn point. It reverts to CO when broken or left without a partner, and it
 * offers a respawn spot on a free neighbouring block. part returns a position's PART value, or -1
 * for any other block.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ObeliskTest {
    static final BlockPos B = new BlockPos(0, 64, 0), T = B.m_7494_();
    static final BlockState CO = Blocks.f_50723_.m_49966_();

    static void click(ServerPlayer p, ItemStack s, BlockPos at) {
        p.m_21008_(InteractionHand.MAIN_HAND, s);
        p.f_8941_.m_7179_(p, p.m_284548_(), s, InteractionHand.MAIN_HAND, new BlockHitResult(at.m_252807_(), Direction.UP, at, false));
    }

    static int part(ServerLevel l, BlockPos p) {
        BlockState s = l.m_8055_(p);
        return s.m_60734_() instanceof CryingObelisk ? s.m_61143_(CryingObelisk.PART) : -1;
    }

    @Test
    void pairFormsSetsSpawnAndReverts() {
        ServerLevel l = TestHost.level();
        ServerPlayer p = TestHost.player(l, 3, 64, 0);
        l.m_7731_(B.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        click(p, new ItemStack(Items.f_42754_, 2), B.m_7495_());
        // After two uses of the stack, B holds part 1 and T part 2.
        click(p, p.m_21205_(), B);
        assertEquals(1, part(l, B));
        assertEquals(2, part(l, T));
        click(p, ItemStack.f_41583_, T);
        assertEquals(T, p.m_8961_());
        assertEquals("tb.txt.spawnSet", p.messages.get(0).getString());
        // Breaking the top part turns the bottom back into CO.
        l.m_46961_(T, false);
        assertEquals(CO, l.m_8055_(B));
    }

    @Test
    void rules() {
        ServerLevel l = TestHost.level();
        // Three CO blocks placed directly stay CO, so stacking alone forms nothing.
        for (int y = 0; y < 3; y++) l.m_7731_(B.m_6630_(y), CO, 3);
        for (int y = 0; y < 3; y++) assertEquals(CO, l.m_8055_(B.m_6630_(y)));
        l.m_7731_(B.m_6630_(2), Blocks.f_50016_.m_49966_(), 3);
        l.m_7731_(new BlockPos(1, 63, 0), Blocks.f_50069_.m_49966_(), 3);
        CryingObelisk o = (CryingObelisk) l.m_8055_(B).m_60734_();
        // Respawn offers the centre above the stone at (1, 63, 0), and nothing at q, where no
        // support was placed.
        assertEquals(new Vec3(1.5, 64, .5), o.getRespawnPosition(l.m_8055_(B), EntityType.f_20532_, l, B, 0, null).get());
        BlockPos q = new BlockPos(20, 64, 20);
        assertTrue(o.getRespawnPosition(l.m_8055_(B), EntityType.f_20532_, l, q, 0, null).isEmpty());
        // q lies in chunk (1, 1) since 20 >> 4 = 1; a lone part 1 placed there keeps its part
        // through the unloaded tick and the reload, then becomes CO on the first tick after
        // loading.
        l.unloadChunk(1, 1);
        l.m_7731_(q, o.m_49966_().m_61124_(CryingObelisk.PART, 1), 3);
        l.tick();
        l.loadChunk(1, 1);
        assertEquals(1, part(l, q));
        l.tick();
        assertEquals(CO, l.m_8055_(q));
    }
}
