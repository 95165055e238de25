// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private boolean miss;
    /**
     * The inside flag is dropped, whereas Minecraft keeps it for isInside.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); this.direction = direction; this.pos = pos; }
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) { BlockHitResult r = new BlockHitResult(location, direction, pos, false); r.miss = true; return r; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }

    public static BlockHitResult clip(AABB box, Vec3 from, Vec3 to, BlockPos pos) {
        double[] p = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - p[0], to.f_82480_ - p[1], to.f_82481_ - p[2]};
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_}, hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        double enter = 0, exit = 1;
        int face = -1;
        for (int a = 0; a < 3; a++) {
            if (d[a] == 0) { if (p[a] < lo[a] || p[a] > hi[a]) return null; continue; }
            double t1 = (lo[a] - p[a]) / d[a], t2 = (hi[a] - p[a]) / d[a];
            if (Math.min(t1, t2) > enter) { enter = Math.min(t1, t2); face = (4 + 2 * a) % 6 + (d[a] > 0 ? 0 : 1); }
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return null;
        }
        return face < 0 ? null : new BlockHitResult(from.m_82549_(to.m_82546_(from).m_82490_(enter)), Direction.values()[face], pos, false);
    }
}
