/*
 * Spike block whose kind string, fixed at construction, picks the damage dealt to a living entity
 * stepping on it; the damage is applied only on the server.
 */
package normelor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Spikes that hurt whatever stands on them: iron 2, thaumic 4, void 6 as magic, which armour does not stop. */
public final class SpikeBlock extends Block {
    public final String kind;

    public SpikeBlock(String kind) {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(2));
        this.kind = kind;
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Skipped when the client flag f_46443_ is set and for non-living entities, so items lying
        // on the spikes are left alone.
        if (!level.f_46443_ && entity instanceof LivingEntity) {
            boolean magic = kind.equals("void");
            // Any kind other than "void" or "thaumic" deals the iron damage of 2; for example
            // "thaumic" gives 4 from the non-magic source.
            entity.m_6469_(magic ? level.m_269111_().m_269425_() : level.m_269111_().m_269264_(), magic ? 6 : kind.equals("thaumic") ? 4 : 2);
        }
    }
}
