// Stand-in for Minecraft 1.20.1's ResourceManager.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
