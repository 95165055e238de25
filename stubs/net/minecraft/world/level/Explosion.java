// Stand-in for Minecraft 1.20.1's Explosion: only what Level.explode returns.
package net.minecraft.world.level;

public class Explosion {
}
