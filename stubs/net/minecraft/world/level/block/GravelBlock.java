// Stand-in for Minecraft's GravelBlock.
package net.minecraft.world.level.block;

/**
 * Extends Block here, so it never falls, unlike Minecraft's gravel.
 */
public class GravelBlock extends Block {
    public GravelBlock(Properties properties) { super(properties); }
}
