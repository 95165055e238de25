// Stand-in for Minecraft 1.20.1's GravelBlock (does not fall here).
package net.minecraft.world.level.block;

public class GravelBlock extends Block {
    public GravelBlock(Properties properties) { super(properties); }
}
