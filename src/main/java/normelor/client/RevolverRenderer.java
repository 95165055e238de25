/*
 * Item renderer for the revolver, kept as one lazily built instance; RELOAD drops it so that the
 * next call to instance builds it again. A draw reads the gun's jar with Revolver.jar and, if
 * there is one, draws the jar at half scale about the item's centre, rolled by the gun's stored
 * BarrelRotation.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import normelor.Revolver;

/** Item renderer of the revolver: draws the jar it carries as the barrel, turned by the barrel rotation. */
public final class RevolverRenderer extends BlockEntityWithoutLevelRenderer {
    private static RevolverRenderer instance;
    // A resource reload drops the renderer, so the next draw builds a fresh one.
    public static final ResourceManagerReloadListener RELOAD = manager -> instance = null;

    public static RevolverRenderer instance() {
        if (instance == null) instance = new RevolverRenderer();
        return instance;
    }

    private RevolverRenderer() { super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_()); }

    @Override
    public void m_108829_(ItemStack gun, ItemDisplayContext context, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
        ItemStack jar = Revolver.jar(gun);
        // A gun with no jar draws nothing from this renderer.
        if (jar.m_41619_()) return;
        poses.m_85836_();
        poses.m_85837_(0.5, 0.5, 0.5);
        // Each shot turns the barrel 45 degrees about the gun's length.
        poses.m_252781_(Axis.f_252529_.m_252977_((float) (gun.m_41782_() ? gun.m_41783_().m_128459_("BarrelRotation") % 360 : 0)));
        poses.m_85841_(0.5F, 0.5F, 0.5F);
        Minecraft.m_91087_().m_91291_().m_269128_(jar, ItemDisplayContext.FIXED, light, overlay, poses, buffers, null, 0);
        poses.m_85849_();
    }
}
