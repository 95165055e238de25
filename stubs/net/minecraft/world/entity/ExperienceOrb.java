// Stand-in for Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) { this(EntityType.f_20570_, level); m_6034_(x, y, z); this.value = value; }
    public int m_20801_() { return value; }

    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        // Each orb is always spawned fresh, unlike Minecraft, which first tries to merge it into a
        // nearby orb of the same value.
        for (int size : SIZES)
            for (; amount >= size; amount -= size) level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, size));
    }
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; }
}
