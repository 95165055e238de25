// Stand-in for the magic mod's EntityAspects.
package tc4revival.aspect.entity;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.item.ItemStackAspects;

public final class EntityAspects {
    public record Resolved(ResourceLocation type, AspectAmounts aspects) {}

    private static final Map<String, String> TABLE = ItemStackAspects.table("player=humanus 4;villager=humanus 4 cognitio 2;"
            + "witch=humanus 3 praecantatio 2;zombie=humanus 2 mortuus 4 exanimis 2;skeleton=mortuus 4 exanimis 2 telum 2;"
            + "creeper=potentia 4 herba 2;spider=bestia 3 tenebrae 2;enderman=alienis 4 iter 4 tenebrae 2;slime=limus 4 aqua 2;"
            + "pig=bestia 2 victus 2;cow=bestia 3 victus 2;sheep=bestia 2 pannus 2;chicken=bestia 2 aer 2;"
            + "thaumcraft:wisp=praecantatio 4 aer 2 lux 2");

    public static Optional<Resolved> resolve(Entity entity) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        String spec = id == null ? null : TABLE.get(id.toString());
        return spec == null ? Optional.empty() : Optional.of(new Resolved(id, ItemStackAspects.parse(spec)));
    }
}
