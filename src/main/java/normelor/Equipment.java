/*
 * Defines the thauminite tool tier and armour material, shared by the tool, armour and scythe
 * classes, plus void shears and a void lighter. Each tool subclass only passes TIER and fixed
 * numbers to its vanilla base. The void items override m_6883_ to call mend each time it runs, and
 * mend alone changes their damage.
 */
package normelor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/** Thauminite tools and armour, and the void shears and lighter that mend themselves. */
public final class Equipment {
    // Uses match the thauminite shears' durability.
    static final Tier TIER = new Tier() {
        // TIER is used by the five tools here and by HerobrinesScythe, so changing a value changes
        // all of them.
        @Override
        public int m_6609_() {
            return 974;
        }

        @Override
        public float m_6624_() {
            return 7;
        }

        @Override
        public float m_6631_() {
            return 3;
        }

        @Override
        public int m_6604_() {
            return 3;
        }

        @Override
        public int m_6601_() {
            return 22;
        }

        @Override
        public Ingredient m_6282_() {
            // Both TIER and MATERIAL look up the same Content item by id each time this runs,
            // rather than storing it.
            return Ingredient.m_43929_(Content.item("thauminite_ingot"));
        }
    };

    private static final ArmorMaterial MATERIAL = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            // Each base number is multiplied by 25: helmet 275, chestplate 400, leggings 375,
            // boots 325. The switch covers all four types, so it needs no default branch.
            return switch (type) {
                case HELMET -> 11;
                case CHESTPLATE -> 16;
                case LEGGINGS -> 15;
                case BOOTS -> 13;
            } * 25;
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 3;
                case CHESTPLATE -> 7;
                case LEGGINGS -> 6;
                case BOOTS -> 2;
            };
        }

        @Override
        public int m_6646_() {
            return 22;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11678_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(Content.item("thauminite_ingot"));
        }

        @Override
        public String m_6082_() {
            return "thaumicbases:thauminite";
        }

        @Override
        public float m_6651_() {
            return 1;
        }

        @Override
        public float m_6649_() {
            return 0;
        }
    };

    public static final class Axe extends AxeItem {
        public Axe() {
            super(TIER, 6, -3.1f, new Item.Properties());
        }
    }

    public static final class Pick extends PickaxeItem {
        public Pick() {
            super(TIER, 1, -2.8f, new Item.Properties());
        }
    }

    public static final class Shovel extends ShovelItem {
        public Shovel() {
            super(TIER, 1.5f, -3, new Item.Properties());
        }
    }

    public static final class Hoe extends HoeItem {
        public Hoe() {
            super(TIER, -3, 0, new Item.Properties());
        }
    }

    public static final class Sword extends SwordItem {
        public Sword() {
            super(TIER, 3, -2.4f, new Item.Properties());
        }
    }

    /**
     * Left non-final because VoidShears extends it; its only setting is the durability passed in.
     */
    public static class Shears extends ShearsItem {
        public Shears(int durability) {
            super(new Item.Properties().m_41503_(durability));
        }
    }

    public static final class VoidShears extends Shears {
        public VoidShears() {
            super(238);
        }

        @Override
        public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
            // Mending runs from this per-item callback; every check that decides whether anything
            // changes is in mend.
            mend(stack, level, entity);
        }
    }

    public static final class VoidLighter extends FlintAndSteelItem {
        public VoidLighter() {
            super(new Item.Properties().m_41503_(64));
        }

        @Override
        public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
            mend(stack, level, entity);
        }
    }

    public static final class Armor extends ArmorItem {
        public Armor(ArmorItem.Type type) {
            // All four armour pieces share MATERIAL; the type alone picks their values from its
            // switches.
            super(MATERIAL, type, new Item.Properties());
        }
    }

    // Void gear carried by a living entity mends one point every 100 ticks, as a revolver with void upgrade 1.
    static void mend(ItemStack stack, Level level, Entity entity) {
        // Acts only when f_46443_ is false, the holder is a LivingEntity and its f_19797_ counter
        // is a multiple of 100, and only on a stack for which m_41768_ is true. Example: damage 12
        // seen at counter 300 becomes 11. The counter belongs to the holder, so all void items one
        // entity carries mend on the same ticks.
        if (!level.f_46443_ && entity instanceof LivingEntity && entity.f_19797_ % 100 == 0 && stack.m_41768_()) stack.m_41721_(stack.m_41773_() - 1);
    }

    private Equipment() {}
}
