// Stand-in for the magic mod's TCEntities.
package tc4revival.content;

import java.util.function.Supplier;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;

public final class TCEntities {
    public static final Supplier<EntityType<AspectOrbEntity>> ASPECT_ORB = TCArcane.reg(ForgeRegistries.ENTITY_TYPES, "aspect_orb",
            EntityType.Builder.<AspectOrbEntity>m_20704_(AspectOrbEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("thaumcraft:aspect_orb"));
    public static final Supplier<EntityType<WispEntity>> WISP = TCArcane.reg(ForgeRegistries.ENTITY_TYPES, "wisp",
            EntityType.Builder.<WispEntity>m_20704_(WispEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F).m_20712_("thaumcraft:wisp"));
}
