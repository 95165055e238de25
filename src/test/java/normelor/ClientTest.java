/*
 * Client test: loads the mod on the client side and checks that each registered menu opens the
 * right screen class and that the anvils' damage property reads correctly. It then places an
 * overchanter and an entity deconstructor and checks which stacks their block entity renderers
 * send to the item renderer.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.ModLoader;
import normelor.client.*;
import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void clientRegistersAndDraws() {
        var l = TestHost.level();
        var r = ModLoader.load(true).renderers.blockEntityRenderers;
        var inv = TestHost.player(l, 0, 64, 0).m_150109_();
        for (var e : Content.MENUS.getEntries()) {
            String n = e.getId().m_135815_();
            // A buffer with a single 0 written to it is passed as each menu's extra data.
            var m = MenuScreens.create(e.get(), e.get().create(1, inv, new FriendlyByteBuf().m_130130_(0)), inv, Component.m_237113_("t"));
            // Menus whose names end in "anvil" expect MagicalAnvilScreen, "revolver" expects
            // RevolverScreen, and every other menu expects OverchanterScreen.
            assertEquals(n.endsWith("anvil") ? MagicalAnvilScreen.class : n.equals("revolver") ? RevolverScreen.class : OverchanterScreen.class, m.getClass());
        }
        ItemStack a = new ItemStack(Content.item("void_anvil"));
        // A void anvil stack with damage 1 must read as property value 1 through both anvils'
        // anvil_damage property.
        a.m_41721_(1);
        for (String id : List.of("thaumic_anvil", "void_anvil"))
            assertEquals(1F, ItemProperties.m_117829_(Content.item(id), SetupTest.tb("anvil_damage")).m_142187_(a, l, null, 0));
        // drawn records each stack the test's item renderer draws; it is cleared just before the
        // block entities render, so only their draws are counted.
        var drawn = Minecraft.m_91087_().m_91291_().rendered;
        BlockPos o = new BlockPos(0, 64, 0), d = new BlockPos(3, 64, 0);
        l.m_7731_(o, Content.block("overchanter").m_49966_(), 3);
        l.m_7731_(d, Content.block("entity_deconstructor").m_49966_(), 3);
        BlockEntity ot = l.m_7702_(o), dt = l.m_7702_(d);
        ((Overchanter) ot).m_6836_(0, new ItemStack(Items.f_42534_));
        CompoundTag t = new CompoundTag();
        // Bits 0, 2 and 5 are set, so the deconstructor holds crystals 0, 2 and 5 of
        // Content.CRYSTALS.
        t.m_128405_("Crystals", 0b100101);
        dt.m_142466_(t);
        drawn.clear();
        var ps = new PoseStack();
        // Each block entity's renderer is looked up by its type and drawn at light 15 and overlay
        // 0, with no buffer source.
        for (var be : List.of(ot, dt)) ((BlockEntityRenderer) r.get(be.m_58903_()).m_173570_(null)).m_6922_(be, 0F, ps, null, 15, 0);
        // Checks that the pose stack is back to a single entry, meaning both renderers popped
        // everything they pushed.
        assertTrue(ps.m_85851_());
        var c = Content.CRYSTALS;
        // The overchanter draws its slot 0 item first; the deconstructor then draws one item for
        // each set crystal bit, lowest bit first.
        assertEquals(List.of(Items.f_42534_, Content.item(c.get(0)), Content.item(c.get(2)), Content.item(c.get(5))), drawn.stream().map(x -> x.stack().m_41720_()).toList());
    }
}
