// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.*;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public FluidStack(FluidStack stack, int amount) { this(stack.getFluid(), amount); }

    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.f_76191_; }
    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    /**
     * Setting the amount of EMPTY is ignored here; Forge throws IllegalStateException.
     */
    public void setAmount(int amount) { if (this != EMPTY) this.amount = amount; }
    public FluidStack copy() { return isEmpty() ? EMPTY : new FluidStack(fluid, amount); }
    /**
     * Only the fluid is compared; Forge's check also matches NBT tags.
     */
    public boolean isFluidEqual(FluidStack other) { return other != null && getFluid() == other.getFluid(); }
    @Override public boolean equals(Object o) { return o instanceof FluidStack f && isFluidEqual(f); }
    @Override public int hashCode() { return getFluid().hashCode(); }
}
