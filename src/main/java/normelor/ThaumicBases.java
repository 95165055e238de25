/*
 * Mod entry point, run when the mod is constructed. It registers two config specs, queues setup
 * work for the common-setup event, and binds every deferred register to the mod event bus so their
 * entries are created when the registry events fire. The setup work registers the revolver
 * ingredient serializer, starts the research, scanning and golem crop modules, and gives warp
 * values to four items.
 */
package normelor;

/**
 * Mod entry point: registers the configs, the common setup work and the
 * content registries.
 */
@net.minecraftforge.fml.common.Mod(ThaumicBases.ID)
public final class ThaumicBases {
    public static final String ID = "thaumicbases";

    public ThaumicBases() {
        RevivalFeatures.register();

        // The server spec uses the default file name, while the recipe spec is common and uses its
        // own file.
        net.minecraftforge.fml.ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.SERVER, Configuration.SPEC);
        net.minecraftforge.fml.ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.COMMON, Configuration.RECIPE_SPEC,
                "thaumicbases-recipes.toml");

        // enqueueWork runs the block on the main thread after parallel setup, so this registration
        // and module start-up do not run concurrently with other mods.
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus()
                .addListener((net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent event) ->
                        event.enqueueWork(() -> {
                            net.minecraftforge.common.crafting.CraftingHelper.register(
                                    RevolverIngredient.ID, RevolverIngredient.SERIALIZER);
                            ResearchModules.initialize();
                            Scanning.initialize();
                            GolemCrops.initialize();
                            // Warpable gear.
                            thaumcraft.api.ThaumcraftApi.addWarpToItem(
                                    new net.minecraft.resources.ResourceLocation(ID, "bracelet_primal"), 3);
                            thaumcraft.api.ThaumcraftApi.addWarpToItem(
                                    new net.minecraft.resources.ResourceLocation(ID, "tobacco_eldritch"), 1);
                            thaumcraft.api.ThaumcraftApi.addWarpToItem(
                                    new net.minecraft.resources.ResourceLocation(ID, "node_focus_destruction"), 1);
                            thaumcraft.api.ThaumcraftApi.addWarpToItem(
                                    new net.minecraft.resources.ResourceLocation(ID, "node_focus_taint"), 2);
                        }));

        // Each deferred register must be attached here, during construction, or its entries are
        // never registered.
        Content.BLOCKS.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.ITEMS.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.TABS.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.TILES.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.MENUS.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.ENTITIES.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Content.SOUNDS.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
        Enchantments.REGISTER.register(
                net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
    }
}
