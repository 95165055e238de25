// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;

import java.util.Arrays;

public record IntArrayTag(int[] data) implements Tag {
    public int[] m_128648_() { return data; }
    public byte m_7060_() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(data.clone()); }
    /**
     * Gives Arrays.toString text; Minecraft gives SNBT with an I; prefix.
     */
    public String m_7916_() { return Arrays.toString(data); }
    public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
}
