// Stand-in for the magic mod's ThaumcraftApi.
package thaumcraft.api;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import tc4revival.aspect.AspectAmounts;

public final class ThaumcraftApi {
    public record Research(String key, String category, List<String> parents) {}

    private static final Map<ResourceLocation, Integer> WARP = new HashMap<>();
    private static final Map<String, Research> RESEARCH = new HashMap<>();
    private static final Map<ResourceLocation, AspectAmounts> SCANNABLE = new HashMap<>();
    private static final Set<Block> CROPS = new HashSet<>();

    public static void addWarpToItem(ResourceLocation item, int warp) { WARP.put(item, warp); }
    public static int warpOnItem(ResourceLocation item) { return WARP.getOrDefault(item, 0); }

    public static Research registerResearch(String key, String category, String... parents) {
        Research research = new Research(key, category, List.of(parents));
        RESEARCH.put(key, research);
        return research;
    }
    public static boolean isResearchRegistered(String key) { return RESEARCH.containsKey(key); }

    public static void registerScannable(ResourceLocation id, AspectAmounts aspects) { SCANNABLE.put(id, aspects.copy()); }
    public static AspectAmounts scannable(ResourceLocation id) {
        AspectAmounts a = SCANNABLE.get(id);
        return a == null ? null : a.copy();
    }

    public static void registerGolemCrop(Block crop) { CROPS.add(crop); }
    public static boolean isGolemCrop(Block crop) { return CROPS.contains(crop); }
}
