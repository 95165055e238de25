/*
 * Converts fluid held in a block entity's fluid handlers into whole experience points, at a
 * per-fluid ratio of millibuckets per point. The block-entity extract gathers the unsided handler
 * and each sided one, and passes each distinct handler to the per-handler extract with the points
 * still allowed. That pass simulates a drain, then executes one for each tank. Any part of a point
 * left over is stored as credit in the owner's persistent data, keyed by fluid id, and counts
 * toward the next point. Ratios come from the static OVERRIDES map filled by register, else from
 * the experience tag.
 */
package normelor.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** Drains experience fluids into whole experience points. Leftover millibuckets below one point are
 * kept as persistent credit on the owning block entity. */
public final class ExperienceFluids {
    /**
     * Key of the compound in the owner's persistent data that maps fluid id strings to leftover
     * millibuckets, always below that fluid's ratio.
     */
    private static final String CREDIT = "thaumicbases:xpFluidRemainders";
    private static final TagKey<Fluid> EXPERIENCE = TagKey.m_203882_(Registries.f_256808_,
            new ResourceLocation("forge", "experience"));
    /**
     * Exact ratios keyed by fluid registry name, checked before the tag default, so an override
     * also makes an untagged fluid count as experience.
     */
    private static final Map<ResourceLocation, Integer> OVERRIDES = new HashMap<>();

    /** Registers an exact experience ratio for a fluid. */
    public static void register(ResourceLocation fluid, int millibucketsPerPoint) {
        // The ratio is used as a divisor, and zero means the fluid is not experience, so only
        // positive values are accepted.
        if (millibucketsPerPoint <= 0) throw new IllegalArgumentException("Experience ratio must be positive");
        OVERRIDES.put(Objects.requireNonNull(fluid), millibucketsPerPoint);
    }

    /** A registered override, else twenty millibuckets per point for `forge:experience`, else zero. */
    public static int millibucketsPerPoint(FluidStack fluid) {
        if (fluid.isEmpty()) return 0;
        Integer override = OVERRIDES.get(ForgeRegistries.FLUIDS.getKey(fluid.getFluid()));
        return override != null ? override : fluid.getFluid().m_205067_(EXPERIENCE) ? 20 : 0;
    }

    /** Extracts from every distinct handler exposed by a block entity, up to `maximum` points. */
    public static int extract(BlockEntity tile, int maximum) {
        int result = 0;
        Set<IFluidHandler> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        // Side -1 stands for the unsided query, then each Direction in order; the loop stops early
        // once the maximum is reached.
        for (int side = -1; side < Direction.values().length && result < maximum; side++) {
            LazyOptional<IFluidHandler> capability = side < 0
                    ? tile.getCapability(ForgeCapabilities.FLUID_HANDLER)
                    : tile.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.values()[side]);
            IFluidHandler handler = capability.orElse(null);
            // The identity set makes one handler object exposed on several sides drain only once.
            if (handler != null && visited.add(handler)) result += extract(handler, maximum - result, tile);
        }
        return result;
    }

    /**
     * Drains up to maximum points from one handler, reading and updating credits on owner; a
     * maximum of zero or less returns 0 before touching the persistent data.
     */
    public static int extract(IFluidHandler handler, int maximum, BlockEntity owner) {
        if (maximum <= 0) return 0;
        int total = 0;
        CompoundTag credits = owner.getPersistentData().m_128469_(CREDIT);
        for (int tank = 0; tank < handler.getTanks() && total < maximum; tank++) {
            FluidStack fluid = handler.getFluidInTank(tank).copy();
            int ratio = millibucketsPerPoint(fluid);
            if (ratio == 0) continue;
            String id = Objects.requireNonNull(ForgeRegistries.FLUIDS.getKey(fluid.getFluid())).toString();
            // Clamping to zero and taking the remainder keep a stored credit within 0 to ratio-1,
            // even if the stored value is out of range.
            int credit = Math.max(0, credits.m_128451_(id)) % ratio;
            // Millibuckets needed for the points still allowed, less the credit already held,
            // computed in long and capped at int range; for example 3 points left at ratio 20 with
            // credit 5 gives 55.
            int budget = (int) Math.min(Integer.MAX_VALUE, (long) (maximum - total) * ratio - credit);
            FluidStack request = fluid.copy();
            request.setAmount(Math.min(budget, fluid.getAmount()));
            FluidStack simulated = handler.drain(request, IFluidHandler.FluidAction.SIMULATE);
            // Skips the tank if the handler would give nothing, or a different fluid from the one
            // it reported.
            if (simulated.isEmpty() || !simulated.isFluidEqual(fluid)) continue;
            // Whole points the drained amount plus credit would pay for; with 47 available, credit
            // 5 and ratio 20, this is 52/20 = 2.
            int points = (int) Math.min(maximum - total,
                    ((long) Math.min(simulated.getAmount(), request.getAmount()) + credit) / ratio);
            if (points == 0) continue;
            // Asks for exactly the amount that completes those points, here 2*20-5 = 35, so a full
            // drain leaves no remainder.
            request.setAmount(points * ratio - credit);
            FluidStack drained = handler.drain(request, IFluidHandler.FluidAction.EXECUTE);
            if (drained.isEmpty() || !drained.isFluidEqual(fluid)) continue;
            // If the handler gives less than asked, for example 30, paid is 35, which yields 1
            // point, and 15 is stored as the new credit.
            long paid = (long) credit + drained.getAmount();
            total += (int) Math.min(maximum - total, paid / ratio);
            if (paid % ratio == 0) credits.m_128473_(id); else credits.m_128405_(id, (int) (paid % ratio));
            // Writes the compound back under CREDIT and flags the owner, so the credit persists
            // with the block entity.
            owner.getPersistentData().m_128365_(CREDIT, credits);
            owner.m_6596_();
        }
        return total;
    }

    private ExperienceFluids() {}
}
