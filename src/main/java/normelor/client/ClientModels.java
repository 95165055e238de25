/*
 * Wires up client rendering on the mod event bus. It adds a bracelet layer to every player skin
 * renderer and registers the reload listeners for the revolver, bracelet and node device models.
 * It binds four menu types to their screens and gives both anvil items a damage property. It also
 * registers the renderers for the bullet entity and for four block entities. Screen and item
 * property registration runs inside enqueueWork, while the other handlers register straight into
 * their events.
 */
package normelor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import normelor.Content;
import normelor.EntityDeconstructor;
import normelor.MagicalAnvil;
import normelor.NodeLinker;
import normelor.NodeManipulator;
import normelor.Overchanter;
import normelor.RevolverBullet;

/** Client-only registrations: player layers, reload listeners, screens, item properties and renderers. */
@Mod.EventBusSubscriber(modid = "thaumicbases", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModels {
    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers event) {
        // Each player skin variant gets its own layer instance; a skin with no renderer is
        // skipped.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) renderer.m_115326_(new BraceletLayer(renderer));
        }
    }

    @SubscribeEvent
    public static void reload(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener(RevolverRenderer.RELOAD);
        event.registerReloadListener(BraceletRenderer.RELOAD);
        event.registerReloadListener(NodeDeviceModels.RELOAD);
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork defers these registrations to the main thread, since they go into shared
        // static tables rather than into the event.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(Content.OVERCHANTER_MENU.get(), (menu, inventory, title) -> new OverchanterScreen(menu, inventory, title));
            MenuScreens.m_96206_(Content.REVOLVER_MENU.get(), (menu, inventory, title) -> new RevolverScreen(menu, inventory, title));
            MenuScreens.m_96206_(Content.THAUMIC_ANVIL_MENU.get(), (menu, inventory, title) -> new MagicalAnvilScreen(menu, inventory, title));
            // Both anvil menus open the same screen class.
            MenuScreens.m_96206_(Content.VOID_ANVIL_MENU.get(), (menu, inventory, title) -> new MagicalAnvilScreen(menu, inventory, title));
            // Both anvil items share one property, whose value comes from MagicalAnvil.itemDamage
            // for the stack, so models can switch on anvil damage.
            for (String id : List.of("thaumic_anvil", "void_anvil"))
                ItemProperties.register(Content.item(id), new ResourceLocation("thaumicbases", "anvil_damage"),
                        (stack, level, entity, seed) -> MagicalAnvil.itemDamage(stack));
        });
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // The bullet draws nothing itself; it only needs a texture location.
        event.registerEntityRenderer(Content.REVOLVER_BULLET.get(), context -> new EntityRenderer<RevolverBullet>(context) {
            @Override
            public ResourceLocation m_5478_(RevolverBullet bullet) {
                return TextureAtlas.f_118259_;
            }
        });
        // Draws the enchanted item lying tilted on top of the block.
        event.registerBlockEntityRenderer(Content.OVERCHANTER.get(), context -> new BlockEntityRenderer<Overchanter>() {
            @Override
            public void m_6922_(Overchanter tile, float partial, PoseStack pose, MultiBufferSource buffers,
                               int light, int overlay) {
                // Slot 0 holds the displayed item; when it is empty nothing is pushed or drawn.
                if (tile.m_8020_(0).m_41619_()) return;
                // The push here and the pop at the end keep the translation, rotations and scale
                // from leaking into later renders.
                pose.m_85836_();
                // Moves to the horizontal centre of the block, 0.77 up, then applies a 90 and a 30
                // degree rotation and a 0.7 scale, so the item lies tilted.
                pose.m_85837_(0.5, 0.77, 0.5);
                pose.m_252781_(Axis.f_252529_.m_252977_(90F));
                pose.m_252781_(Axis.f_252403_.m_252977_(30F));
                pose.m_85841_(0.7F, 0.7F, 0.7F);
                Minecraft.m_91087_().m_91291_().m_269128_(tile.m_8020_(0), ItemDisplayContext.FIXED,
                        light, overlay, pose, buffers, tile.m_58904_(), 0);
                pose.m_85849_();
            }
        });
        // These renderers hold no state, and the provider context is not used.
        event.registerBlockEntityRenderer(Content.MANIPULATOR.get(), context -> new ManipulatorRenderer());
        event.registerBlockEntityRenderer(Content.LINKER.get(), context -> new LinkRenderer());
        event.registerBlockEntityRenderer(Content.DECONSTRUCTOR.get(), context -> new DeconstructorRenderer());
    }

    private static final class ManipulatorRenderer implements BlockEntityRenderer<NodeManipulator> {
        @Override
        public void m_6922_(NodeManipulator entity, float partialTick, PoseStack poses, MultiBufferSource buffers,
                           int light, int overlay) {
            // The true flag and the manipulator's current mode select what NodeDeviceModels draws.
            NodeDeviceModels.render(true, entity.mode(), poses, buffers, light, overlay);
        }
    }

    private static final class LinkRenderer implements BlockEntityRenderer<NodeLinker> {
        @Override public void m_6922_(NodeLinker entity, float tick, PoseStack poses, MultiBufferSource buffers,
                                     int light, int overlay) {
            // The linker passes false and an empty mode string to the same shared model renderer.
            NodeDeviceModels.render(false, "", poses, buffers, light, overlay);
        }
    }

    private static final class DeconstructorRenderer implements BlockEntityRenderer<EntityDeconstructor> {
        @Override
        public void m_6922_(EntityDeconstructor entity, float tick, PoseStack poses, MultiBufferSource buffers,
                           int light, int overlay) {
            // Each set bit places one crystal on a ring around the centre, drawn at full brightness.
            for (int i = 0; i < 6; i++) {
                // Bit i of the crystals mask is tested; a mask of 5 (binary 101) draws crystals 0
                // and 2 only.
                if ((entity.crystals() & 1 << i) == 0) continue;
                // Positions are 60 degrees apart on a 0.38 radius; for i = 2, angle 120 degrees
                // puts the crystal at x about 0.31 and z about 0.83.
                double angle = i * Math.PI / 3D;
                poses.m_85836_();
                poses.m_85837_(0.5D + Math.cos(angle) * 0.38D, 0.17D, 0.5D + Math.sin(angle) * 0.38D);
                poses.m_85841_(0.12F, 0.12F, 0.12F);
                // Crystal i uses the item named by Content.CRYSTALS at the same index, and i is
                // also passed as the seed, so each position renders with its own seed.
                Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Content.item(Content.CRYSTALS.get(i))),
                        ItemDisplayContext.FIXED, 15728880, overlay, poses, buffers, entity.m_58904_(), i);
                poses.m_85849_();
            }
        }
    }

    private ClientModels() {}
}
