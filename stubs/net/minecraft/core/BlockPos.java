// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.*;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
    public long m_121878_() { return ((long) m_123341_() & 0x3FFFFFFL) << 38 | (long) m_123342_() & 0xFFFL | ((long) m_123343_() & 0x3FFFFFFL) << 12; }
    public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_() + x, m_123342_() + y, m_123343_() + z); }
    public BlockPos m_121955_(Vec3i v) { return m_7918_(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos m_121945_(Direction d) { return m_121955_(d.normal); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_6625_(int n) { return m_6630_(-n); }
    public BlockPos m_7949_() { return this; }
    public Vec3 m_252807_() { return Vec3.m_82539_(this); }

    /**
     * Builds a new position for each cell, while Minecraft reuses one mutable cursor; x varies
     * fastest, then y, then z.
     */
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> all = new ArrayList<>();
        for (int z = z1; z <= z2; z++) for (int y = y1; y <= y2; y++) for (int x = x1; x <= x2; x++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
