// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = Vec3.f_82478_;
    private boolean shift, removed;
    public int f_19797_;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    /**
     * This and the two save-data methods below have empty bodies here, unlike Minecraft, where all
     * three are abstract and each entity must supply them.
     */
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public abstract Packet<ClientGamePacketListener> m_5654_();
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public float m_146908_() { return yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public float m_20192_() { return type.m_20679_() * .85f; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public AABB m_20191_() {
        double w = type.m_20678_() / 2d;
        return new AABB(x - w, y, z - w, x + w, y + type.m_20679_(), z + w);
    }

    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_8119_() {
        f_19797_++;
        var b = m_20191_();
        for (var pos : BlockPos.m_121976_((int) Math.floor(b.f_82288_), (int) Math.floor(b.f_82289_), (int) Math.floor(b.f_82290_), (int) Math.floor(b.f_82291_), (int) Math.floor(b.f_82292_), (int) Math.floor(b.f_82293_))) {
            var s = level.m_8055_(pos);
            s.m_60734_().m_7892_(s, level, pos, this);
        }
    }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    /**
     * Only a removed flag is set and the reason is dropped, unlike Minecraft, which records the
     * removal reason.
     */
    public void m_142687_(RemovalReason reason) { removed = true; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6144_() { return shift; }
    public void m_20260_(boolean shift) { this.shift = shift; }
    public boolean m_5833_() { return false; }
    /**
     * Does nothing in this stub, unlike Minecraft, which sets the entity burning for that many
     * seconds.
     */
    public void m_20254_(int seconds) {}

    /**
     * Unlike Minecraft, this also spawns on the client side and gives the drop no pickup delay.
     */
    public ItemEntity m_5552_(ItemStack stack, float offsetY) {
        if (stack.m_41619_()) return null;
        var item = new ItemEntity(level, x, y + offsetY, z, stack);
        level.m_7967_(item);
        return item;
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
