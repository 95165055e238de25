/*
 * Loads the mod through TestHost.level and checks that every registry object it declares resolves.
 * Blocks, items and enchantments must be the very object Forge's registry holds under their id,
 * tile and menu entries must be built, and exactly three sounds must exist.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void everyRegisteredIdResolvesToABuiltObject() {
        TestHost.level();
        Content.BLOCK_IDS.forEach((id, block) -> assertSame(block.get(), ForgeRegistries.BLOCKS.getValue(block.getId()), id));
        Content.ITEM_IDS.forEach((id, item) -> assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), id));
        for (RegistryObject<?> entry : Content.TILES.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
        for (RegistryObject<?> entry : Content.MENUS.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
        assertNotNull(Content.REVOLVER_BULLET.get());
        assertEquals(3, Content.SOUNDS.getEntries().size());
        Enchantments.ENTRIES.forEach((id, kind) -> assertSame(kind.get(), ForgeRegistries.ENCHANTMENTS.getValue(kind.getId()), id));
    }
}
