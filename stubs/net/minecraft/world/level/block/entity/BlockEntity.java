// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;
    private CompoundTag persistentData = new CompoundTag();
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; f_58858_ = pos; blockState = state; }
    public BlockEntityType<?> m_58903_() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }
    public Level m_58904_() { return f_58857_; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public boolean m_58901_() { return removed; }
    public void m_7651_() { removed = true; invalidateCaps(); }
    /**
     * Does nothing here, unlike Minecraft, which marks the chunk unsaved and updates comparator
     * neighbours.
     */
    public void m_6596_() {}
    protected void m_183515_(CompoundTag tag) {}
    /**
     * A missing ForgeData key resets the data here, unlike Forge, which keeps the old data when
     * the key is absent.
     */
    public void m_142466_(CompoundTag tag) { persistentData = tag.m_128469_("ForgeData"); }

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        if (!persistentData.equals(new CompoundTag())) tag.m_128365_("ForgeData", persistentData.m_6426_());
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return LazyOptional.empty(); }
    public void invalidateCaps() {}
    public void reviveCaps() {}
    public void onLoad() {}
    public CompoundTag getPersistentData() { return persistentData; }
    public AABB getRenderBoundingBox() { return new AABB(f_58858_); }
}
