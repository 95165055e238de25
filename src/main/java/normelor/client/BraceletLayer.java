/*
 * Render layer on the player renderer that, each frame, walks the inventory list f_35974_ in
 * order, hands the first Bracelet stack to BraceletRenderer and stops, so at most one bracelet is
 * drawn.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.item.ItemStack;

import normelor.Bracelet;

/** Player layer that shows the bracelet a player carries on the right wrist. */
public final class BraceletLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public BraceletLayer(PlayerRenderer renderer) { super(renderer); }

    @Override
    public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, AbstractClientPlayer player, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // A bracelet counts as worn while carried (see Bracelet); the first one in the inventory
        // is shown.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // Any stack whose item is a Bracelet counts, whatever its tag.
            if (stack.m_41720_() instanceof Bracelet) {
                BraceletRenderer.render(stack, poses, buffers, light);
                // Returning here leaves any later bracelets undrawn.
                return;
            }
        }
    }
}
