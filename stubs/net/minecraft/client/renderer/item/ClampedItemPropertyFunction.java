// Stand-in for Minecraft's ClampedItemPropertyFunction.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
    /**
     * Minecraft clamps this result to 0..1 through a default method; this stub has no such method.
     */
    float m_142187_(ItemStack stack, Level level, LivingEntity entity, int seed);
}
