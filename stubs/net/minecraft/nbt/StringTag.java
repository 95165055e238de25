// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

/**
 * Accepts null text, unlike Minecraft's StringTag, which throws.
 */
public record StringTag(String m_7916_) implements Tag {
    public static StringTag m_129297_(String data) { return new StringTag(data); }
    public byte m_7060_() { return 8; }
    public StringTag m_6426_() { return this; }
}
