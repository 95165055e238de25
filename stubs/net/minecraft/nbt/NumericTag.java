// Stand-in for Minecraft's NumericTag.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number value;
    public NumericTag(int id, Number value) { this.id = (byte) id; this.value = value; }
    public byte m_7060_() { return id; }
    public NumericTag m_6426_() { return this; }
    public String m_7916_() { return value.toString(); }
    public byte m_7063_() { return value.byteValue(); }
    /**
     * A double is cut toward zero, so -1.5 gives -1; Minecraft's DoubleTag floors it to -2.
     */
    public int m_7047_() { return value.intValue(); }
    public long m_7046_() { return value.longValue(); }
    public double m_7061_() { return value.doubleValue(); }
    public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
}
