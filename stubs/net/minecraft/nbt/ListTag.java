// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    public byte m_7060_() { return 9; }
    public byte m_7264_() { return list.isEmpty() ? 0 : list.get(0).m_7060_(); }
    /**
     * Gives List.toString text, not Minecraft's SNBT form.
     */
    public String m_7916_() { return list.toString(); }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    public void add(int i, Tag t) { check(t); list.add(i, t); }
    public Tag remove(int i) { return list.remove(i); }

    private void check(Tag t) {
        if (!list.isEmpty() && t.m_7060_() != m_7264_()) throw new UnsupportedOperationException("Mixed list");
    }
}
