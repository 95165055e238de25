// Stand-in for the magic mod's ThaumcraftApiHelper.
package thaumcraft.api;

import java.util.*;

import net.minecraft.world.entity.player.Player;

import thaumcraft.api.aspects.*;

public final class ThaumcraftApiHelper {
    public record Warp(int permanent, int sticky, int temporary) {}

    private static final Map<UUID, AspectList> POINTS = new HashMap<>();
    private static final Map<UUID, Set<String>> COMPLETE = new HashMap<>();
    private static final Map<UUID, int[]> WARP = new HashMap<>();

    public static void addResearchPoints(Player player, Aspect aspect, short amount) {
        POINTS.computeIfAbsent(player.m_20148_(), k -> new AspectList()).add(aspect, amount);
    }
    public static AspectList researchPoints(Player player) {
        AspectList points = POINTS.get(player.m_20148_());
        return points == null ? new AspectList() : points.copy();
    }

    public static boolean isResearchComplete(Player player, String key) {
        return COMPLETE.getOrDefault(player.m_20148_(), Set.of()).contains(key);
    }
    public static void completeResearch(Player player, String key) {
        COMPLETE.computeIfAbsent(player.m_20148_(), k -> new HashSet<>()).add(key);
    }

    public static void addWarpToPlayer(Player player, int amount, boolean temporary) { addWarp(player, temporary ? 2 : 0, amount); }
    public static void addStickyWarpToPlayer(Player player, int amount) { addWarp(player, 1, amount); }

    private static void addWarp(Player player, int kind, int amount) {
        int[] w = WARP.computeIfAbsent(player.m_20148_(), k -> new int[3]);
        w[kind] = Math.max(0, w[kind] + amount);
    }

    public static Warp warp(Player player) {
        int[] w = WARP.getOrDefault(player.m_20148_(), new int[3]);
        return new Warp(w[0], w[1], w[2]);
    }
}
