/*
 * Draws a bracelet stack with the item renderer in the FIXED display context, moved to the right
 * wrist and shrunk to 0.3. The drawing sits inside a matched push and pop of the pose stack, so
 * the caller's pose comes back unchanged. RELOAD is a reload listener that does nothing.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Draws a worn bracelet around the player's right wrist. */
public final class BraceletRenderer {
    // The bracelet is drawn from its item model, which the item renderer reloads itself, so
    // nothing is kept here.
    public static final ResourceManagerReloadListener RELOAD = manager -> {};

    public static void render(ItemStack bracelet, PoseStack poses, MultiBufferSource buffers, int light) {
        poses.m_85836_();
        // Model space, in blocks with y pointing down: the right wrist sits 6/16 right of the body
        // centre and 10/16 below the shoulders.
        poses.m_85837_(-0.375, 0.625, 0);
        // Scales all three axes by 0.3; this comes after the move, so the offset itself is not
        // shrunk.
        poses.m_85841_(0.3F, 0.3F, 0.3F);
        // 655360 is OverlayTexture.NO_OVERLAY: no hurt tint.
        Minecraft.m_91087_().m_91291_().m_269128_(bracelet, ItemDisplayContext.FIXED, light, 655360, poses, buffers, null, 0);
        // Pairs with the push at the start; without it, later layers would draw with this wrist
        // offset and scale.
        poses.m_85849_();
    }

    private BraceletRenderer() {}
}
