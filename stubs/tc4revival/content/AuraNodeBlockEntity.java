// Stand-in for the magic mod's AuraNodeBlockEntity.
package tc4revival.content;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import tc4revival.aspect.*;

public class AuraNodeBlockEntity extends BlockEntity {
    private String id = UUID.randomUUID().toString();
    private AuraNodeType type = AuraNodeType.NORMAL;
    private AuraNodeModifier modifier;
    private AspectAmounts base = new AspectAmounts(), charge = new AspectAmounts();

    public AuraNodeBlockEntity(BlockPos pos, BlockState state) { super(TCArcane.AURA_NODE_TILE.get(), pos, state); }

    public String nodeId() { return id; }
    public AuraNodeType nodeType() { return type; }
    public AuraNodeType permanentType() { return type; }
    public AuraNodeModifier permanentModifier() { return modifier; }
    public AspectAmounts base() { return base.copy(); }
    public AspectAmounts charge() { return charge.copy(); }

    public void setup(AuraNodeType type, AuraNodeModifier modifier, AspectAmounts base) { setup(type, modifier, base, true); }

    public void setup(AuraNodeType type, AuraNodeModifier modifier, AspectAmounts base, boolean refill) {
        this.type = type == null ? AuraNodeType.NORMAL : type;
        this.modifier = modifier;
        this.base = base.copy();
        if (refill) charge = base.copy();
        m_6596_();
    }

    protected void m_183515_(CompoundTag tag) {
        tag.m_128359_("NodeId", id);
        tag.m_128359_("Type", type.name());
        if (modifier != null) tag.m_128359_("Modifier", modifier.name());
        tag.m_128365_("Base", aspects(base));
        tag.m_128365_("Charge", aspects(charge));
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        id = tag.m_128461_("NodeId");
        type = AuraNodeType.valueOf(tag.m_128461_("Type"));
        modifier = tag.m_128441_("Modifier") ? AuraNodeModifier.valueOf(tag.m_128461_("Modifier")) : null;
        base = AspectNbt.read(tag.m_128469_("Base"), TCAspects.catalog()).amounts();
        charge = AspectNbt.read(tag.m_128469_("Charge"), TCAspects.catalog()).amounts();
    }

    private static CompoundTag aspects(AspectAmounts amounts) {
        CompoundTag tag = new CompoundTag();
        AspectNbt.write(tag, amounts);
        return tag;
    }

    public void changeCharge(Aspect aspect, int delta) {
        if (delta > 0) charge.add(aspect, delta); else charge.remove(aspect, -delta);
        m_6596_();
    }
}
