/*
 * Checks how ExperienceSources turns experience fluid into whole points. Two fluids are registered
 * and tagged forge:experience. A Device block entity exposes a FluidTank through the fluid
 * capability and is also an IExperienceHolder, and extract is called on it. Leftover millibuckets
 * are kept as credit between calls, and ExperienceFluids.register overrides a fluid's ratio.
 */
package normelor;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import normelor.api.*;
import org.junit.jupiter.api.Test;
import tc4revival.content.TCArcane;
import tuhljin.automagy.api.IExperienceHolder;

class ExperienceTest {
    static final Fluid XP = fluid("xp"), GOO = fluid("goo");

    static Fluid fluid(String id) {
        Fluid f = new Fluid();
        ForgeRegistries.FLUIDS.register(new ResourceLocation("test", id), f);
        // Both test fluids join the forge:experience tag; GOO then reports 20 millibuckets per
        // point, while untagged water reports 0.
        TagKey.m_203882_(Registries.f_256808_, new ResourceLocation("forge", "experience")).add(f);
        return f;
    }
    static int ratio(Fluid f) { return ExperienceFluids.millibucketsPerPoint(new FluidStack(f, 9)); }
    static class Device extends BlockEntity implements IExperienceHolder {
        final FluidTank tank;
        int xp;
        Device(FluidTank tank) { super(TCArcane.ALEMBIC_TILE.get(), new BlockPos(0, 0, 0), null); this.tank = tank; m_142339_(TestHost.level()); }
        @Override public <T> LazyOptional<T> getCapability(Capability<T> c, Direction d) {
            return c == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of(() -> tank).cast() : super.getCapability(c, d);
        }
        /**
         * Hands out min(max, xp) and lowers xp by that amount.
         */
        @Override public int drainExperience(int max) { xp -= max = Math.min(max, xp); return max; }
    }
    static Device tile(FluidTank tank, int amount) {
        tank.fill(new FluidStack(XP, amount), EXECUTE);
        return new Device(tank);
    }

    @Test
    void extractGivesWholePointsAndKeepsCredit() {
        FluidTank tank = new FluidTank(1000) {
            // Executed drains are capped at 30 mB and simulated ones are not, so each extract
            // pulls at most 30 mB.
            @Override public FluidStack drain(int max, FluidAction a) { return super.drain(a.execute() ? Math.min(max, 30) : max, a); }
        };
        var t = tile(tank, 105);
        // At 20 mB per point, 30 mB drained gives 1 point and 10 mB of credit (105 to 75); the
        // next call needs only 10 mB more to finish a point (75 to 65).
        assertEquals(1, ExperienceSources.extract(t, 5));
        assertEquals(75, tank.getFluidAmount());
        assertEquals(1, ExperienceSources.extract(t, 1));
        assertEquals(65, tank.getFluidAmount());
        ModList.get().add("automagy");
        t.xp = 2;
        // With automagy listed, the holder's 2 points add to 1 point from 20 mB of fluid: 3
        // returned, 45 left.
        assertEquals(3, ExperienceSources.extract(t, 3));
        assertEquals(45, tank.getFluidAmount());
    }

    @Test
    void overridesAndCreditBelowRatio() {
        assertEquals(0, ratio(Fluids.f_76193_));
        assertEquals(20, ratio(GOO));
        ExperienceFluids.register(new ResourceLocation("test", "goo"), 10);
        assertEquals(10, ratio(GOO));
        var tank = new FluidTank(1000);
        var t = tile(tank, 15);
        CompoundTag c = new CompoundTag();
        c.m_128405_("test:xp", 25);
        // The stored remainder of 25 exceeds the 20 mB ratio; 15 mB plus a full 25 would make 2
        // points, yet extract yields 1 and empties the tank.
        t.getPersistentData().m_128365_("thaumicbases:xpFluidRemainders", c);
        assertEquals(1, ExperienceSources.extract(t, 5));
        assertEquals(0, tank.getFluidAmount());
    }
}
