// Stand-in for Minecraft 1.20.1's Tag (ids: 1-6 numbers, 8 string, 9 list, 10 compound, 11 int array).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    String m_7916_();
}
