// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.*;

public class VoxelShape {
    /**
     * One box at most; Minecraft shapes may hold many.
     */
    private final AABB box;
    VoxelShape(AABB box) { this.box = box; }
    public boolean m_83281_() { return box == null; }
    public AABB m_83215_() { return box; }
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) { return box == null ? null : BlockHitResult.clip(box.m_82383_(Vec3.m_82528_(pos)), from, to, pos); }
}
