// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private DisplayItemsGenerator generator = (p, o) -> {};
    private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;

    public static Builder builder() { return new Builder(); }
    public ItemStack m_40787_() { return icon.get(); }

    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        // Each call reruns the generator and keeps every stack whatever its visibility, while
        // Minecraft returns contents cached by an earlier build.
        generator.m_257865_(new ItemDisplayParameters(), (stack, visibility) -> items.add(stack));
        return items;
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        /**
         * The title is ignored here, while Minecraft keeps it as the tab's display name.
         */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }

    public static class ItemDisplayParameters {}

    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);
        default void m_246326_(ItemLike item) { m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }
}
