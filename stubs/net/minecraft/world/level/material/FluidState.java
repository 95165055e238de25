// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    FluidState(Fluid type) { this.type = type; }
    public boolean m_76170_() { return type != Fluids.f_76191_; }
}
