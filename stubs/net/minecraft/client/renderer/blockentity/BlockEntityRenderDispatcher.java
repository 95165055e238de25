// Stand-in for Minecraft's BlockEntityRenderDispatcher.
package net.minecraft.client.renderer.blockentity;

/**
 * Empty, unlike Minecraft's dispatcher.
 */
public class BlockEntityRenderDispatcher {}
