// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource("magic", null); }
    public DamageSource m_269341_() { return new DamageSource("outOfWorld", null); }
    public DamageSource m_269264_() { return new DamageSource("generic", null); }
    public DamageSource m_269233_() { return new DamageSource("lava", null); }
    public DamageSource m_269325_() { return new DamageSource("cactus", null); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
}
