// Stand-in for Minecraft's ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public record Rendered(ItemStack stack) {}

    public final List<Rendered> rendered = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
                          MultiBufferSource buffers, Level level, int seed) {
        // Records a copy of each non-empty stack instead of drawing it.
        if (!stack.m_41619_()) rendered.add(new Rendered(stack.m_41777_()));
    }
}
