// Stand-in for Forge's ModLoader.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public final class ModLoader {
    private static ModLoader instance;
    private final IEventBus modBus = new EventBus();
    private final Set<Class<?>> subscribers = new HashSet<>();
    private final List<Class<?>> classes = new ArrayList<>();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    private boolean client;

    public static ModLoader load(boolean client) {
        if (instance == null) (instance = new ModLoader()).loadCommon(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        if (client && !instance.client) instance.loadClient();
        return instance;
    }

    private void loadCommon(Dist dist) {
        for (String name : ("net.minecraft.world.level.block.Blocks net.minecraft.world.item.Items net.minecraft.world.level.material.Fluids "
                + "tc4revival.content.TCArcane tc4revival.content.TCItems tc4revival.content.TCEntities tc4revival.content.TCEffects").split(" "))
            load(name, true);
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        // As Forge does, the @Mod class carrying the mod id of mods.toml is constructed.
        Matcher toml = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(scan());
        // Only the first modId in mods.toml is read and constructed; Forge loads every mod listed.
        String id = toml.find() ? toml.group(1) : "";
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class for mod id " + id));
        ModList.get().add(id);
        ModLoadingContext.get().setActiveModId(id);
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
        subscribe(dist);
        List<ForgeRegistry<?>> registries = ForgeRegistry.all();
        registries.sort(Comparator.comparing((ForgeRegistry<?> r) -> Math.floorMod(List.of("block", "item").indexOf(r.getRegistryName().m_135815_()), 3))
                .thenComparing(r -> r.getRegistryName().toString()));
        for (ForgeRegistry<?> registry : registries) modBus.post(new RegisterEvent(registry));
        post(new FMLCommonSetupEvent());
    }

    private void loadClient() {
        client = true;
        subscribe(Dist.CLIENT);
        post(new FMLClientSetupEvent());
        modBus.post(renderers);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        modBus.post(new EntityRenderersEvent.AddLayers(Map.of("default", new PlayerRenderer(context, false), "slim", new PlayerRenderer(context, true))));
        modBus.post(new RegisterClientReloadListenersEvent());
    }

    /**
     * Listeners run one after another on this thread before the queued work; Forge dispatches
     * these events to mods in parallel.
     */
    private void post(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private static Class<?> load(String name, boolean init) {
        try {
            return Class.forName(name, init, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Loads every class beside META-INF/mods.toml and returns that file.
    private String scan() {
        try {
            Path toml = Paths.get(ModLoader.class.getResource("/META-INF/mods.toml").toURI()), base = toml.getParent().getParent();
            try (Stream<Path> files = Files.walk(base)) {
                files.map(p -> base.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).sorted()
                        .forEach(n -> classes.add(load(n.substring(0, n.length() - 6).replace('/', '.'), false)));
            }
            return Files.readString(toml);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot scan the mod", e);
        }
    }

    private void subscribe(Dist dist) {
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !sub.modid().isEmpty() && !sub.modid().equals(ModLoadingContext.get().getActiveNamespace())
                    || !Arrays.asList(sub.value()).contains(dist) || !subscribers.add(c)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
    }
}
