// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.world.level.border.WorldBorder;

public interface CollisionGetter extends BlockGetter {
    WorldBorder m_6857_();
}
