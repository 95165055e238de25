// Stand-in for the magic mod's AuraNodeBlockEntity.
package tc4revival.content;

import java.util.UUID;

import net.minecraft.core.BlockPos;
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

    public void changeCharge(Aspect aspect, int delta) {
        if (delta > 0) charge.add(aspect, delta); else charge.remove(aspect, -delta);
        m_6596_();
    }
}
