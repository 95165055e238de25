// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    /**
     * Values are queued as objects, not encoded as bytes.
     */
    private final ArrayDeque<Object> data = new ArrayDeque<>();
    public FriendlyByteBuf m_130130_(int value) { data.add(value); return this; }
    public int m_130242_() { return (Integer) data.remove(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { data.add(pos); return this; }
}
