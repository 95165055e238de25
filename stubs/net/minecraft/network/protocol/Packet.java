// Stand-in for Minecraft 1.20.1's Packet (nothing is sent here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
