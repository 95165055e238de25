// Stand-in for Minecraft's ClickType.
package net.minecraft.world.inventory;

/**
 * Minecraft's ClickType also has CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
 */
public enum ClickType { PICKUP, QUICK_MOVE, SWAP }
