// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    BlockEntity m_7702_(BlockPos pos);
    /**
     * Build limits are fixed at -64 and 320 here, unlike Minecraft, which reads them from the
     * level's dimension type.
     */
    default boolean m_151570_(BlockPos pos) { return pos.m_123342_() < -64 || pos.m_123342_() >= 320; }
    default int m_151568_(int index) { return index - 4; }

    default BlockHitResult m_45547_(ClipContext c) {
        return m_151361_(c.from, c.to, c, (x, pos) -> {
            BlockState s = m_8055_(pos);
            VoxelShape shape = c.block == ClipContext.Block.COLLIDER ? s.m_60734_().m_5939_(s, this, pos, CollisionContext.m_82749_()) : s.m_60734_().m_5940_(s, this, pos, CollisionContext.m_82749_());
            BlockHitResult hit = shape.m_83220_(c.from, c.to, pos);
            return hit == null && c.fluid.test.test(s.m_60819_()) ? Shapes.m_83144_().m_83220_(c.from, c.to, pos) : hit;
        }, x -> {
            Vec3 d = c.from.m_82546_(c.to);
            return BlockHitResult.m_82426_(c.to, Direction.m_122372_(d.f_82479_, d.f_82480_, d.f_82481_), BlockPos.m_274561_(c.to.f_82479_, c.to.f_82480_, c.to.f_82481_));
        });
    }

    static <T, C> T m_151361_(Vec3 from, Vec3 to, C context, BiFunction<C, BlockPos, T> visit, Function<C, T> missed) {
        if (from.equals(to)) return missed.apply(context);
        Vec3 s = from.m_82549_(to.m_82546_(from).m_82490_(-1.0E-7)), d = to.m_82549_(from.m_82546_(to).m_82490_(-1.0E-7)).m_82546_(s);
        double[] p = {s.f_82479_, s.f_82480_, s.f_82481_}, v = {d.f_82479_, d.f_82480_, d.f_82481_}, delta = new double[3], t = new double[3];
        int[] cell = new int[3], step = new int[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(p[a]);
            step[a] = (int) Math.signum(v[a]);
            delta[a] = step[a] == 0 ? Double.MAX_VALUE : step[a] / v[a];
            t[a] = delta[a] * (step[a] > 0 ? 1 - (p[a] - Math.floor(p[a])) : p[a] - Math.floor(p[a]));
        }
        T found = visit.apply(context, new BlockPos(cell[0], cell[1], cell[2]));
        while (found == null && (t[0] <= 1 || t[1] <= 1 || t[2] <= 1)) {
            int a = t[0] < t[1] ? (t[0] < t[2] ? 0 : 2) : (t[1] < t[2] ? 1 : 2);
            cell[a] += step[a];
            t[a] += delta[a];
            found = visit.apply(context, new BlockPos(cell[0], cell[1], cell[2]));
        }
        return found != null ? found : missed.apply(context);
    }
}
