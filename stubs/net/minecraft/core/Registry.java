// Stand-in for Minecraft 1.20.1's Registry: only a key type (ForgeRegistries hold the values).
package net.minecraft.core;

public interface Registry<T> {
}
