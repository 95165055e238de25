// Stand-in for the magic mod's AlembicBlockEntity.
package tc4revival.content;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.aspect.*;

public class AlembicBlockEntity extends BlockEntity {
    private Aspect aspect, filter;
    private int amount;

    public AlembicBlockEntity(BlockPos pos, BlockState state) { super(TCArcane.ALEMBIC_TILE.get(), pos, state); }

    public Aspect aspect() { return aspect; }
    public int amount() { return amount; }
    public int capacity() { return 32; }
    public Aspect filter() { return filter; }
    public void setFilter(Aspect aspect) { filter = aspect; m_6596_(); }
    protected void m_183515_(CompoundTag tag) { if (filter != null) tag.m_128359_("Filter", filter.tag()); }
    public void m_142466_(CompoundTag tag) { super.m_142466_(tag); filter = TCAspects.catalog().find(tag.m_128461_("Filter")).orElse(null); }

    public int addToContainer(Aspect added, int n) {
        if (added == null || n <= 0) return Math.max(0, n);
        if ((filter != null && filter != added) || (aspect != null && aspect != added && amount > 0)) return n;
        int fit = Math.min(n, capacity() - amount);
        if (fit > 0) { aspect = added; amount += fit; m_6596_(); }
        return n - fit;
    }

    public int takeFromContainer(Aspect taken, int n) {
        if (taken == null || taken != aspect || n <= 0) return 0;
        int out = Math.min(n, amount);
        amount -= out;
        if (amount == 0) aspect = null;
        m_6596_();
        return out;
    }
}
