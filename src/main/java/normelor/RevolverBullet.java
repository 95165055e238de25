/*
 * A bullet entity that travels in a straight line and hurts the first living entity its path
 * crosses. The shooter constructor sets damage, start point and a fixed motion. Each tick sweeps
 * the segment from the current position along that motion and stops it at the first block. It then
 * damages the nearest crossed target, discards itself at a block, or moves to the segment's end.
 */
package normelor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import normelor.api.RevolverUpgrades;

/** A revolver shot: flies straight from the shooter's eyes and hurts the first living thing in its path. */
public final class RevolverBullet extends Entity {
    private Player shooter;
    private float damage = 6;
    /**
     * Ticks since spawn, counted up in m_8119_.
     */
    private int life;

    public RevolverBullet(EntityType<RevolverBullet> type, Level level) { super(type, level); }

    public RevolverBullet(Level level, Player shooter, ItemStack gun) {
        this(Content.REVOLVER_BULLET.get(), level);
        this.shooter = shooter;
        // 6 damage plus 2 per heavy level.
        damage = 6 + 2 * RevolverUpgrades.level(gun, "heavy");
        Vec3 eye = shooter.m_146892_();
        m_6034_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
        // Flies 4 blocks a tick along the shooter's look.
        m_20256_(shooter.m_20154_().m_82490_(4));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = m_9236_();
        // Gone after 5 seconds of flight.
        if (++life > 100) { m_146870_(); return; }
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        BlockHitResult block = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        // The path ends at the block it meets, so nothing behind that block is hit.
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        LivingEntity target = null;
        double nearest = Double.MAX_VALUE;
        // Candidates come from the bullet's box stretched along its motion and grown by 1, leaving
        // out non-living entities, the shooter and dead ones.
        for (Entity entity : level.m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1), e -> e instanceof LivingEntity && e != shooter && e.m_6084_())) {
            var crossing = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            // Each candidate's box, grown by 0.3, is tested against the segment, and the crossing
            // closest to the start by squared distance wins.
            if (crossing.isPresent() && from.m_82557_(crossing.get()) < nearest) { nearest = from.m_82557_(crossing.get()); target = (LivingEntity) entity; }
        }
        if (target != null) {
            // A bullet without a shooter (built from its type alone, or loaded) hurts as magic.
            if (!level.f_46443_) target.m_6469_(shooter != null ? level.m_269111_().m_269075_(shooter) : level.m_269111_().m_269425_(), damage);
            m_146870_();
        } else if (block.m_6662_() != HitResult.Type.MISS) m_146870_();
        else m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    /**
     * Nothing is saved or loaded, so after a reload shooter is null, damage is back to 6 and life
     * starts again from 0.
     */
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
}
