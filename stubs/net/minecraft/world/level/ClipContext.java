// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;
    final Block block;
    final Fluid fluid;
    /**
     * The entity is ignored here, unlike Minecraft, which builds the collision context from it.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; }
    public enum Block { COLLIDER, OUTLINE }

    public enum Fluid {
        NONE(f -> false), SOURCE_ONLY(FluidState::m_76170_);
        final Predicate<FluidState> test;
        Fluid(Predicate<FluidState> test) { this.test = test; }
    }
}
