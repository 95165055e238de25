// Example start: loads the mod through the stand-in loader and prints what it registered.
package example;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.*;

public final class Start {
    private static final String ID = "thaumicbases";

    public static void main(String[] args) {
        // Registries are read only after this load call, so every count below reflects what
        // loading registered.
        ModLoader.load(false);
        System.out.println("mod: " + ID);
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("menus", ForgeRegistries.MENU_TYPES);
        print("entity types", ForgeRegistries.ENTITY_TYPES);
        print("sounds", ForgeRegistries.SOUND_EVENTS);
        print("enchantments", ForgeRegistries.ENCHANTMENTS);
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        // Creative tabs come from Registries.f_279569_ through ForgeRegistry.of; each tab key in
        // the ID namespace is printed with the size of the collection its tab's m_261235_ returns.
        for (var id : tabs.getKeys())
            if (id.m_135827_().equals(ID)) System.out.println("creative tab " + id + " items: " + tabs.getValue(id).m_261235_().size());
    }

    /**
     * Counts the registry keys whose m_135827_ part equals ID, so entries of other namespaces are
     * left out of the count.
     */
    private static void print(String what, IForgeRegistry<?> registry) {
        System.out.println(what + ": " + registry.getKeys().stream().filter(id -> id.m_135827_().equals(ID)).count());
    }
}
