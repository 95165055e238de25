/*
 * Checks the bloody armour set and the two magical anvils with a server player. wear fills the
 * four armour slots, and stats reads three values so the full set can be compared with pieces in
 * the wrong slots. The anvil test opens each anvil's menu, repairs damaged leggings with bloody
 * cloth and checks the cost. The last test covers armour texture paths and the cap on anvil item
 * damage.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;

class GearTest {
    static ItemStack b(String s) { return new ItemStack(Content.item("bloody_" + s)); }

    static void wear(Player p, ItemStack... s) {
        // EquipmentSlot order ends FEET, LEGS, CHEST, HEAD at ordinals 2 to 5, so 5 - i puts s[0]
        // on the head, s[1] chest, s[2] legs and s[3] feet; fewer than four stacks throws.
        for (int i = 0; i < 4; i++) p.m_8061_(EquipmentSlot.values()[5 - i], s[i]);
    }

    static double[] stats(Player p) {
        return new double[] {p.m_21233_(), p.m_21133_(Attributes.f_22278_), p.m_21133_(Attributes.f_22279_)};
    }

    @Test
    void bloodySet() {
        var p = TestHost.player(TestHost.level(), 0, 64, 0);
        wear(p, new ItemStack(new BloodyArmor(ArmorItem.Type.HELMET)), b("chestplate"), b("leggings"), b("boots"));
        assertArrayEquals(new double[] {24, .5, .77}, stats(p), 1e-6);
        var w = new ItemStack(TCItems.CASTING_WAND.get());
        var aer = TCAspects.catalog().require("aer");
        CastingWandItem.setVis(w, aer, 100);
        p.m_21008_(InteractionHand.MAIN_HAND, w);
        // With the set worn, taking 100 aer from a wand holding 100 succeeds and leaves 14, so
        // only 86 is charged.
        assertTrue(WandInventory.consume(p, Map.of(aer, 100)));
        assertEquals(14, CastingWandItem.vis(w, aer));
        // Pieces in the wrong slots plus an empty legs slot drop the three values to 20, 0 and
        // 0.7.
        wear(p, b("chestplate"), b("boots"), ItemStack.f_41583_, b("leggings"));
        assertArrayEquals(new double[] {20, 0, .7}, stats(p), 1e-6);
    }

    @Test
    void anvilsOpenMenus() {
        var l = TestHost.level();
        var p = TestHost.player(l, .5, 64, 2.5);
        BlockPos pos = new BlockPos(0, 64, 0);
        for (String id : List.of("thaumic_anvil", "void_anvil")) {
            l.m_7731_(pos, Content.block(id).m_49966_(), 3);
            p.f_8941_.m_7179_(p, l, ItemStack.f_41583_, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82539_(pos), Direction.UP, pos, false));
            var m = (MagicalAnvil.Menu) p.f_36096_;
            assertSame(ForgeRegistries.MENU_TYPES.getValue(SetupTest.tb(id)), m.m_6772_());
            assertEquals(id.equals("void_anvil"), m.isVoid);
            // A menu made from the type alone keeps the isVoid of the one opened by clicking.
            assertEquals(m.isVoid, ((MagicalAnvil.Menu) m.m_6772_().m_39985_(1, p.m_150109_())).isVoid);
            ItemStack legs = b("leggings");
            // Integer division runs first, so damage is max durability / 4, rounded down, times 3.
            legs.m_41721_(legs.m_41776_() / 4 * 3);
            m.f_38839_.get(0).m_5852_(legs);
            m.f_38839_.get(1).m_5852_(new ItemStack(Content.item("bloody_cloth"), 5));
            // The field is set to 6 and 3 is expected after taking the result, so the repair costs
            // 3.
            p.f_36078_ = 6;
            l.tick();
            m.m_150399_(2, 0, ClickType.PICKUP, p);
            assertEquals(3, p.f_36078_);
            p.m_6915_();
            assertEquals(2, p.m_150109_().m_7407_(0, 9).m_41613_());
        }
    }

    @Test
    void textureAndAnvilDamage() {
        TestHost.level();
        var k = b("boots");
        // Ordinals 0 and 1 are the hand slots and are skipped; legs use texture 2 and the other
        // armour slots texture 1.
        for (var s : EquipmentSlot.values())
            if (s.ordinal() > 1) assertEquals("thaumicbases:textures/armor/bloody_" + (s == EquipmentSlot.LEGS ? 2 : 1) + ".png", k.m_41720_().getArmorTexture(k, null, s, null));
        ItemStack a = new ItemStack(Content.item("void_anvil"));
        for (int d : new int[] {0, 1, 7}) {
            a.m_41721_(d);
            // Damage is capped at 2: 0 stays 0, 1 stays 1 and 7 becomes 2.
            assertEquals(Math.min(d, 2), MagicalAnvil.itemDamage(a));
        }
    }
}
