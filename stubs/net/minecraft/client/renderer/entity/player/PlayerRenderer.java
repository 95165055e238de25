// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Ignores slim; Minecraft bakes a slim or wide model.
     */
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) { super(context, new PlayerModel<>(), 0.5F); }

    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.m_108560_(); }
}
