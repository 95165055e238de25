/*
 * Checks what the mod's setup leaves after TestHost loads it: focus upgrades, research, warp
 * values, the revolver ingredient serializer, golem crops, registered configs, creative tab
 * contents and furnace output into an alembic under the config values. A second test checks how
 * retired item ids are remapped.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;
import thaumcraft.api.ThaumcraftApi;

class SetupTest {
    static ResourceLocation tb(String p) { return new ResourceLocation("thaumicbases", p); }

    @Test
    void loaderRunsSetup() {
        var l = TestHost.level();
        for (String u : "decomposing vaporizing aquatic netheric warping crystalization calming".split(" ")) FocusUpgrade.require("thaumicbases:" + u);
        assertTrue(ThaumcraftApi.isResearchRegistered("TB.EntityDecAdv"));
        String[] w = "bracelet_primal tobacco_eldritch node_focus_destruction node_focus_taint".split(" ");
        // Expected warp comes from "3112" digit by digit: 3, 1, 1 and 2 for the four ids in w.
        for (int i = 0; i < 4; i++) assertEquals("3112".charAt(i) - '0', ThaumcraftApi.warpOnItem(tb(w[i])));
        var r = CraftingHelper.getSerializer(RevolverIngredient.ID).parse(JsonParser.parseString("{\"type\":\"thaumicbases:revolver\"}").getAsJsonObject());
        assertTrue(r.test(new ItemStack(Content.item("revolver"))));
        for (var p : Content.PLANTS) assertTrue(ThaumcraftApi.isGolemCrop(Content.block(p.id())));
        // Each config becomes type, file name and whether its spec is Configuration.SPEC, so only
        // the server file may use that spec.
        var c = ModLoadingContext.get().configs.stream().map(m -> m.getType() + m.getFileName() + (m.getSpec() == Configuration.SPEC));
        assertTrue(c.toList().containsAll(List.of("SERVERthaumicbases-server.tomltrue", "COMMONthaumicbases-recipes.tomlfalse")));
        var tab = Content.TABS.getEntries().iterator().next().get();
        assertSame(Content.item("thauminite_ingot"), tab.m_40787_().m_41720_());
        // The tab must show every Content.ITEM_IDS entry in the map's iteration order, with
        // nothing else.
        assertEquals(Content.ITEM_IDS.values().stream().map(RegistryObject::get).toList(), tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
        BlockPos f = new BlockPos(0, 64, 0);
        l.m_7731_(f, Content.block("advanced_alchemical_furnace").m_49966_(), 3);
        l.m_7731_(f.m_7494_(), TCArcane.ALEMBIC.get().m_49966_(), 3);
        CompoundTag t = new CompoundTag(), e = new CompoundTag();
        AspectNbt.write(e, new AspectAmounts().add(TCAspects.catalog().require("aer"), 9));
        t.m_128365_("Essentia", e);
        // Passes m_142466_ a tag holding 9 aer under the Essentia key, which fills the furnace.
        l.m_7702_(f).m_142466_(t);
        var a = (AlembicBlockEntity) l.m_7702_(f.m_7494_());
        // With FURNACE_SPEED at 20, two ticks move nothing to the alembic under the default
        // ALUMENTUM, but one unit once ALUMENTUM is false.
        Configuration.FURNACE_SPEED.set(20);
        try {
            l.tick(); l.tick();
            assertEquals(0, a.amount());
            Configuration.ALUMENTUM.set(false);
            l.tick(); l.tick();
            assertEquals(1, a.amount());
        } finally {
            // Both values go back to null even when an assertion fails, so the values set here
            // don't stay set for other tests.
            Configuration.ALUMENTUM.set(null);
            Configuration.FURNACE_SPEED.set(null);
        }
    }

    @Test
    void legacyObeliskRemap() {
        TestHost.level();
        var k = ForgeRegistries.Keys.ITEMS;
        // crying_obelisk must map to Items.f_42754_, while the unknown x gets no target.
        var e = new MissingMappingsEvent(k, List.of(tb("crying_obelisk"), tb("x")));
        MinecraftForge.EVENT_BUS.post(e);
        var m = e.getMappings(k, "thaumicbases");
        assertSame(Items.f_42754_, m.get(0).getTarget());
        assertNull(m.get(1).getTarget());
    }
}
