// Stand-in for Minecraft 1.20.1's WorldBorder: the default one, x and z within +-29999984.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    public boolean m_61937_(BlockPos p) { return Math.max(Math.abs(p.m_123341_() + 0.5), Math.abs(p.m_123343_() + 0.5)) < 29999984; }
}
