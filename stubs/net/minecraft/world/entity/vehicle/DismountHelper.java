// Stand-in for Minecraft's DismountHelper.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.CollisionGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class DismountHelper {
    /**
     * Tests only the block types below and up the entity's height, not collision shapes as
     * Minecraft does.
     */
    public static Vec3 m_38441_(EntityType<?> type, CollisionGetter level, BlockPos pos, boolean checkDangerous) {
        var ground = level.m_8055_(pos.m_7495_());
        if (free(ground, false)) return null;
        for (int i = 0; i < Math.max(1, Math.ceil(type.m_20679_())); i++) if (!free(level.m_8055_(pos.m_6630_(i)), checkDangerous)) return null;
        return new Vec3(pos.m_123341_() + .5, pos.m_123342_(), pos.m_123343_() + .5);
    }

    private static boolean free(BlockState state, boolean dangerous) {
        return state.m_60713_(Blocks.f_50016_) || state.m_60713_(Blocks.f_49990_) || !dangerous && state.m_60713_(Blocks.f_49991_);
    }
}
