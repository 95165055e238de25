// Stand-in for the magic mod's WispEntity.
package tc4revival.content;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WispEntity extends Monster {
    private String aspectTag = "";

    public WispEntity(EntityType<? extends WispEntity> type, Level level) { super(type, level); }

    public void setAspectTag(String tag) { aspectTag = tag == null ? "" : tag; }
}
