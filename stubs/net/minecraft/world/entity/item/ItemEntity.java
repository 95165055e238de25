// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemExpireEvent;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.f_20461_, level); m_6034_(x, y, z); item = stack; }
    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { item = stack; }

    /**
     * Never falls, moves or merges with nearby item stacks here, unlike Minecraft's item entity
     * tick.
     */
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) m_146870_();
        else if (++age >= lifespan && !m_9236_().f_46443_) {
            var event = new ItemExpireEvent(this, 0);
            if (MinecraftForge.EVENT_BUS.post(event)) lifespan += event.getExtraLife();
            else m_146870_();
        }
    }
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; }
}
