// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Fixed centre and size.
     */
    public boolean m_61937_(BlockPos p) { return Math.max(Math.abs(p.m_123341_() + 0.5), Math.abs(p.m_123343_() + 0.5)) < 29999984; }
}
