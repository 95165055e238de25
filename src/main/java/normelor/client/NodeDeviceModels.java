/*
 * Draws either node device from the item's own model through the item renderer, centred in the
 * block. For a nonempty mode it also draws a smaller focus item above the device, named
 * "node_focus_" + mode.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import normelor.Content;

/** Draws the node linker and node manipulator: the device, and above the manipulator the focus of its mode. */
public final class NodeDeviceModels {
    // The models are the items' own, which the item renderer reloads itself, so nothing is kept
    // here.
    public static final ResourceManagerReloadListener RELOAD = manager -> {};

    public static void render(boolean manipulator, String mode, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
        poses.m_85836_();
        // Moves to the block's centre; the focus offset below is added on top of this.
        poses.m_85837_(0.5, 0.5, 0.5);
        draw(manipulator ? "node_manipulator" : "node_linker", poses, buffers, light, overlay);
        // An empty mode, the linker's, draws no focus.
        if (!mode.isEmpty()) {
            // Comes after the device is drawn, so it moves only the focus: 0.4 up from the centre,
            // then shrunk to 0.4.
            poses.m_85837_(0, 0.4, 0);
            poses.m_85841_(0.4F, 0.4F, 0.4F);
            draw("node_focus_" + mode, poses, buffers, light, overlay);
        }
        poses.m_85849_();
    }

    private static void draw(String item, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
        // A fresh stack is made for each draw, and light and overlay are passed through from the
        // caller.
        Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item(item)), ItemDisplayContext.FIXED, light, overlay, poses, buffers, null, 0);
    }

    private NodeDeviceModels() {}
}
