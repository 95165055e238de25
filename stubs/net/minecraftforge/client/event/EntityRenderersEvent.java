// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Registrations only fill these maps; Forge passes them on to Minecraft's EntityRenderers
         * and BlockEntityRenderers registries.
         */
        public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
        public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { entityRenderers.put(type, provider); }
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { blockEntityRenderers.put(type, provider); }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skins;

        public AddLayers(Map<String, PlayerRenderer> skins) { this.skins = skins; }

        public Set<String> getSkins() { return Collections.unmodifiableSet(skins.keySet()); }
        @SuppressWarnings("unchecked") public <R extends EntityRenderer<?>> R getSkin(String name) { return (R) skins.get(name); }
    }
}
