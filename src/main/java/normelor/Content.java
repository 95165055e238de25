/*
 * Registers every menu, entity, sound, block, item, block entity type and creative tab under the
 * "thaumicbases" namespace, using Forge deferred registers whose factories run later, when each
 * registry is filled. The static initializer calls registerBlock and registerItem, which queue the
 * factory and record the id in BLOCK_IDS or ITEM_IDS, rejecting repeats. The block entity types
 * and the tab find their blocks and items by id through block() and item() inside their suppliers,
 * so those lookups only work once the matching registry has been populated. ITEM_IDS and BLOCK_IDS
 * are declared above the static block because it writes to them during class initialization.
 */
package normelor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GravelBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Deferred registers and id lookup tables for all ThaumicBases menus, entities, sounds, blocks, items, block entities and the creative tab. */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class Content {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thaumicbases");
    public static final RegistryObject<MenuType<Overchanter.Menu>> OVERCHANTER_MENU = MENUS.register("overchanter", () -> new MenuType<>(Overchanter.Menu::new, FeatureFlags.f_244332_));
    // Both anvil menus build MagicalAnvil.Menu and differ only in the flag, false for the thaumic
    // anvil and true for the void anvil, matching the flag given to the anvil blocks below.
    public static final RegistryObject<MenuType<AnvilMenu>> THAUMIC_ANVIL_MENU = MENUS.register("thaumic_anvil", () -> new MenuType<>((id, inv) -> new MagicalAnvil.Menu(id, inv, false), FeatureFlags.f_244332_));
    public static final RegistryObject<MenuType<AnvilMenu>> VOID_ANVIL_MENU = MENUS.register("void_anvil", () -> new MenuType<>((id, inv) -> new MagicalAnvil.Menu(id, inv, true), FeatureFlags.f_244332_));

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thaumicbases");
    public static final RegistryObject<EntityType<RevolverBullet>> REVOLVER_BULLET = ENTITIES.register("revolver_bullet", () -> EntityType.Builder.<RevolverBullet>m_20704_(RevolverBullet::new, MobCategory.MISC).m_20699_(.25f, .25f).m_20702_(8).m_20717_(1).m_20712_("thaumicbases:revolver_bullet"));
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "thaumicbases");
    public static final RegistryObject<SoundEvent> REVOLVER_SHOT = SOUNDS.register("revolver.shot", () -> SoundEvent.m_262824_(new ResourceLocation("thaumicbases", "revolver.shot")));
    public static final RegistryObject<SoundEvent> REVOLVER_RELOAD = SOUNDS.register("revolver.reload", () -> SoundEvent.m_262824_(new ResourceLocation("thaumicbases", "revolver.reload")));
    public static final RegistryObject<SoundEvent> REVOLVER_CLICK = SOUNDS.register("revolver.click", () -> SoundEvent.m_262824_(new ResourceLocation("thaumicbases", "revolver.click")));
    // Built through IForgeMenuType so the client-side factory also gets the extra data buffer sent
    // when the menu opens; one value read from it becomes the third constructor argument.
    public static final RegistryObject<MenuType<Revolver.Menu>> REVOLVER_MENU = MENUS.register("revolver", () -> IForgeMenuType.create((id, inventory, data) -> new Revolver.Menu(id, inventory, data.m_130242_())));

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "thaumicbases");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumicbases");
    public static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thaumicbases");
    // block(...) runs inside the supplier, not now, because BLOCK_IDS is still empty at this point
    // of class initialization; the block must be registered before this supplier runs, or
    // RegistryObject.get() fails.
    public static final RegistryObject<BlockEntityType<Overchanter>> OVERCHANTER = TILES.register("overchanter", () -> BlockEntityType.Builder.m_155273_(Overchanter::new, block("overchanter")).m_58966_(null));
    public static final RegistryObject<BlockEntityType<AdvancedFurnace>> ADVANCED_FURNACE = TILES.register("advanced_alchemical_furnace", () -> BlockEntityType.Builder.m_155273_(AdvancedFurnace::new, block("advanced_alchemical_furnace")).m_58966_(null));
    public static final RegistryObject<BlockEntityType<EntityDeconstructor>> DECONSTRUCTOR = TILES.register("entity_deconstructor", () -> BlockEntityType.Builder.m_155273_(EntityDeconstructor::new, block("entity_deconstructor")).m_58966_(null));
    // A single block entity type serves both the campfire and the brazier block, which differ only
    // in the boolean passed to WardingFire.Device.
    public static final RegistryObject<BlockEntityType<WardingFire>> WARDING_FIRE = TILES.register("warding_fire", () -> BlockEntityType.Builder.m_155273_(WardingFire::new, block("campfire"), block("brazier")).m_58966_(null));
    public static final RegistryObject<BlockEntityType<Relocator>> RELOCATOR = TILES.register("relocator", () -> BlockEntityType.Builder.m_155273_(Relocator::new, block("relocator"), block("attracting_relocator")).m_58966_(null));
    public static final RegistryObject<BlockEntityType<NodeLinker>> LINKER = TILES.register("node_linker", () -> BlockEntityType.Builder.m_155273_(NodeLinker::new, block("node_linker")).m_58966_(null));
    // The order of this list sets the order of the node focus items in ITEM_IDS, and so in the
    // creative tab.
    public static final List<String> NODE_MODES = List.of("brightness", "destruction", "efficiency", "hunger", "instability", "purity", "sinister", "speed", "stability", "taint");
    public static final RegistryObject<BlockEntityType<NodeManipulator>> MANIPULATOR = TILES.register("node_manipulator", () -> BlockEntityType.Builder.m_155273_(NodeManipulator::new, block("node_manipulator")).m_58966_(null));

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "thaumicbases");
    // Insertion order is kept so the creative tab lists items in the order the static block
    // registers them; block items appear at the point their block was registered.
    public static final Map<String, RegistryObject<Item>> ITEM_IDS = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> BLOCK_IDS = new LinkedHashMap<>();
    // Every entry starts with "crystal_", which the loop below strips, so "crystal_air" also
    // yields the item "knose_fragment_air".
    public static final List<String> CRYSTALS = List.of("crystal_air", "crystal_fire", "crystal_water", "crystal_earth", "crystal_order", "crystal_entropy", "crystal_mixed", "crystal_tainted");
    // Each definition becomes a plant block with no default block item; its seed() id is
    // registered instead as an ItemNameBlockItem that places the plant, e.g. block "plax" with
    // item "plax_seeds". "ashroom" uses its own id for the seed item, which is allowed because
    // block and item ids live in separate maps.
    public static final List<PlantBlock.Definition> PLANTS = List.of(
            new PlantBlock.Definition("plax", 8, 4, "farmland", "plax_seeds", "minecraft:string"), new PlantBlock.Definition("metalleat", 8, 8, "farmland", "metalleat_seeds", "minecraft:iron_nugget"),
            new PlantBlock.Definition("lucrite", 8, 16, "farmland", "lucrite_seeds", "minecraft:gold_nugget"), new PlantBlock.Definition("knose", 4, 16, "crystal", "knose_seed", ""),
            new PlantBlock.Definition("sweed", 4, 4, "grass", "sweed_seeds", ""), new PlantBlock.Definition("lazullia", 8, 16, "farmland", "lazullia_seeds", "minecraft:lapis_lazuli"),
            new PlantBlock.Definition("glieonia", 4, 12, "grass", "glieonia_seed", "minecraft:glowstone_dust"), new PlantBlock.Definition("tobacco", 8, 16, "farmland", "tobacco_seeds", "tobacco_leaves"),
            new PlantBlock.Definition("void_plant", 4, 32, "farmland", "void_seed", "thaumcraft:void_seed"), new PlantBlock.Definition("ashroom", 4, 8, "solid", "ashroom", ""));
    static {
        // Registration order here is also the tab order; any id used twice, as item or block,
        // throws and aborts class initialization with an ExceptionInInitializerError.
        registerItem("revolver", Revolver::new);
        for (var bracelet : Bracelet.definitions()) registerItem("bracelet_" + bracelet.id(), () -> new Bracelet(bracelet));
        for (var focus : List.of("activation", "drain", "experience", "flux")) registerItem("focus_" + focus, () -> new Foci(focus));
        for (var anvil : List.of("thaumic_anvil", "void_anvil")) {
            // The anvil block gets no default item so that MagicalAnvil.Item can be registered
            // under the same id; block.get() stays inside the item supplier because the block does
            // not exist yet.
            var block = registerBlock(anvil, () -> new MagicalAnvil(anvil.equals("void_anvil")), false);
            registerItem(anvil, () -> new MagicalAnvil.Item(block.get()));
        }
        registerBlock("overchanter", Overchanter.Device::new, true);
        registerBlock("ender_planks", DecorativeBlocks.EnderPlanks::new, true);
        for (String id : Trees.KINDS) {
            registerBlock(id + "_sapling", () -> new Trees.Sapling(id), true);
            registerBlock(id + "_leaves", () -> new Trees.Leaves(id), true);
            // Golden oak gets a sapling and leaves but no log of its own.
            if (!id.equals("golden_oak")) registerBlock(id + "_log", () -> new Trees.Log(id), true);
        }
        registerBlock("rainbow_cactus", SpecialPlants.RainbowCactus::new, true);
        registerBlock("aurelia", SpecialPlants.Aurelia::new, true);
        registerBlock("aurelia_petal_block", SpecialPlants.Petal::new, true);
        registerBlock("flaxium", SpecialPlants.Flaxium::new, true);
        registerBlock("briar", SpecialPlants.Briar::new, true);
        // Like the anvils, the stem is placed by a separately named seed item rather than a block
        // item.
        var redlon = registerBlock("redlon_stem", SpecialPlants.Redlon::new, false);
        registerItem("redlon_seeds", () -> new ItemNameBlockItem(redlon.get(), new Item.Properties()));
        registerBlock("advanced_alchemical_furnace", AdvancedFurnace.Device::new, true);
        registerBlock("entity_deconstructor", EntityDeconstructor.Device::new, true);
        registerBlock("campfire", () -> new WardingFire.Device(false), true);
        registerBlock("brazier", () -> new WardingFire.Device(true), true);
        registerBlock("relocator", () -> new Relocator.Device(false), true);
        registerBlock("attracting_relocator", () -> new Relocator.Device(true), true);
        registerBlock("crying_obelisk", CryingObelisk::new, false);
        registerItem("herobrines_scythe", HerobrinesScythe::new);
        registerBlock("pyrofluid", PyrofluidBlock::new, false);
        registerItem("pyrofluid_bucket", PyrofluidBlock.Bucket::new);
        registerItem("concentrated_taint", ConcentratedTaint::new);
        for (var spike : List.of("iron", "thaumic", "void")) registerBlock("spike_" + spike, () -> new SpikeBlock(spike), true);
        // Only three armor slots get bloody armor; the thauminite set further down loops over
        // every ArmorItem.Type.
        for (var slot : List.of(ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS)) registerItem("bloody_" + slot.m_266355_(), () -> new BloodyArmor(slot));
        for (var dose : List.of("pile", "eldritch", "fighting", "hunger", "knowledge", "mining", "sanity", "tainted", "wispy")) registerItem("tobacco_" + dose, () -> new TobaccoItems.Dose(dose));
        registerItem("greatwood_pipe", () -> new TobaccoItems.Pipe(false));
        registerItem("silverwood_pipe", () -> new TobaccoItems.Pipe(true));
        registerItem("mortar", TobaccoItems.Mortar::new);
        registerItem("rosehip_syrup", RosehipSyrup::new);
        registerBlock("node_linker", NodeLinkerBlock::new, true);
        registerBlock("node_manipulator", NodeManipulatorBlock::new, true);
        // Node focus items are plain Item instances with no behaviour of their own, one per entry
        // in NODE_MODES.
        for (String mode : NODE_MODES) registerItem("node_focus_" + mode, () -> new Item(new Item.Properties().m_41487_(1)));
        for (var item : List.of("thauminite_nugget", "thauminite_ingot", "thauminite_wand_cap", "thaumium_wand_core", "void_wand_core", "aurelia_petal", "briar_seedbag", "tobacco_leaves", "bloody_cloth")) registerItem(item, () -> new Item(new Item.Properties()));
        for (String crystal : CRYSTALS) {
            // Strips the fixed prefix, so "crystal_fire" gives type "fire" for the fragment item
            // "knose_fragment_fire".
            var type = crystal.substring("crystal_".length());
            registerItem("knose_fragment_" + type, () -> new KnowledgeFragment(type));
            // Each crystal block and its slab use identical properties, built fresh inside each
            // factory so no Properties object is shared between blocks.
            registerBlock(crystal, () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(.7f, 1).m_60918_(SoundType.f_154654_).m_60953_(s -> 7)), true);
            registerBlock(crystal + "_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(.7f, 1).m_60918_(SoundType.f_154654_).m_60953_(s -> 7)), true);
        }
        for (var block : List.of("quicksilver_block", "quicksilver_brick", "salis_mundus_block", "thauminite_block", "eldritch_ark", "old_brick", "old_cobble", "old_mossy_cobble", "old_lapis", "old_iron", "old_gold", "old_diamond")) {
            // The nested choice gives "thauminite_block" 2, "eldritch_ark" 3 and every other
            // entry, e.g. "old_brick", 1.
            registerBlock(block, () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(block.equals("thauminite_block") ? 2 : block.equals("eldritch_ark") ? 3 : 1)), true);
        }
        // Only eldritch ark and the old_* blocks get slabs; the quicksilver, salis mundus and
        // thauminite blocks do not.
        for (var block : List.of("eldritch_ark", "old_brick", "old_cobble", "old_mossy_cobble", "old_lapis", "old_iron", "old_gold", "old_diamond")) {
            registerBlock(block + "_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(1, 10)), true);
        }
        // The gravel block copies all properties from an existing vanilla block instead of setting
        // its own.
        registerBlock("old_gravel", () -> new GravelBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49994_)), true);
        registerBlock("iron_greatwood", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1, 5).m_60918_(SoundType.f_56736_)), true);
        registerBlock("void_block", DecorativeBlocks.VoidBlock::new, true);
        for (var plant : PLANTS) {
            var block = registerBlock(plant.id(), () -> new PlantBlock(plant), false);
            registerItem(plant.seed(), () -> new ItemNameBlockItem(block.get(), new Item.Properties()));
        }
        registerItem("thauminite_axe", Equipment.Axe::new);
        registerItem("thauminite_pickaxe", Equipment.Pick::new);
        registerItem("thauminite_shovel", Equipment.Shovel::new);
        registerItem("thauminite_hoe", Equipment.Hoe::new);
        registerItem("thauminite_sword", Equipment.Sword::new);
        registerItem("thauminite_shears", () -> new Equipment.Shears(974));
        registerItem("void_shears", Equipment.VoidShears::new);
        registerItem("void_flint_and_steel", Equipment.VoidLighter::new);
        for (var slot : ArmorItem.Type.values()) registerItem("thauminite_" + slot.m_266355_(), () -> new Equipment.Armor(slot));
        // The icon supplier and the item list run only when the tab is built, after items are
        // registered; the list adds every entry of ITEM_IDS, so each registered item, block items
        // included, appears in the tab.
        TABS.register("main", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.thaumicbases")).m_257737_(() -> new ItemStack(item("thauminite_ingot"))).m_257501_((p, output) -> ITEM_IDS.values().forEach(item -> output.m_246326_(item.get()))).m_257652_());
    }

    // The factory is wrapped in a new lambda so a Supplier of any Item subtype fits the register's
    // Supplier<Item>; the id goes into ITEM_IDS so item() can resolve it later.
    public static RegistryObject<Item> registerItem(String id, Supplier<? extends Item> factory) {
        RegistryObject<Item> result = ITEMS.register(id, () -> factory.get());
        // putIfAbsent returns the earlier entry on a repeat, which is turned into an
        // IllegalArgumentException naming the id.
        if (ITEM_IDS.putIfAbsent(id, result) != null) throw new IllegalArgumentException("Duplicate item " + id);
        return result;
    }

    // Block ids are kept apart from item ids, but with item set to true the block's id is also
    // registered as an item, so it then must not also be passed to registerItem.
    public static RegistryObject<Block> registerBlock(String id, Supplier<? extends Block> factory, boolean item) {
        RegistryObject<Block> result = BLOCKS.register(id, () -> factory.get());
        if (BLOCK_IDS.putIfAbsent(id, result) != null) throw new IllegalArgumentException("Duplicate block " + id);
        // node_linker and node_manipulator get a NodeDeviceItem; every other block registered with
        // an item gets a plain BlockItem. result.get() is called only when the item supplier runs,
        // after blocks are registered.
        if (item) registerItem(id, () -> !id.equals("node_linker") && !id.equals("node_manipulator") ? new BlockItem(result.get(), new Item.Properties()) : new NodeDeviceItem(result.get()));
        return result;
    }

    public static Item item(String id) {
        // Ids with a namespace, such as "minecraft:string", go to the global Forge item registry,
        // and a null result throws a NullPointerException whose message is the id.
        if (id.contains(":")) return Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), id);
        // Bare ids are looked up only among this namespace's items; an unknown id makes get() on
        // the null map result throw a NullPointerException.
        return ITEM_IDS.get(id).get();
    }

    // Resolves only ids registered through registerBlock; an unknown id throws a
    // NullPointerException, and calling it before blocks are registered fails in
    // RegistryObject.get().
    public static Block block(String id) { return BLOCK_IDS.get(id).get(); }

    // No instances are created; all state lives in the static fields.
    private Content() {}
}
