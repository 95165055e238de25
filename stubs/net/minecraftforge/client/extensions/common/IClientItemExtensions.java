// Stand-in for Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Null here; Forge returns the vanilla renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
