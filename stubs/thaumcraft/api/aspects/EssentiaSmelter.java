// Stand-in for the magic mod's EssentiaSmelter.
package thaumcraft.api.aspects;

import tc4revival.aspect.Aspect;
import tc4revival.aspect.AspectAmounts;

public interface EssentiaSmelter {
    AspectAmounts smeltedAspects();
    int exportInterval();
    int extractSmelted(Aspect aspect, int amount, boolean simulate);
    int vis();
}
