package normelor;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tc4revival.aspect.TCAspects;

import thaumcraft.api.ThaumcraftApiHelper;
import thaumcraft.api.aspects.Aspect;

/** A fragment of a knowledge crystal: using it teaches research points of its crystal's aspect and uses it up. */
public final class KnowledgeFragment extends Item {
    // The crystal types in the order of their primals below.
    private static final List<String> TYPES = List.of("air", "fire", "water", "earth", "order", "entropy");
    private static final List<String> PRIMALS = List.of("aer", "ignis", "aqua", "terra", "ordo", "perditio");

    public final String type;

    public KnowledgeFragment(String type) {
        super(new Item.Properties());
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // The tainted fragment teaches vitium and the mixed one a random primal.
            int index = TYPES.indexOf(type);
            String aspect = type.equals("tainted") ? "vitium" : PRIMALS.get(index < 0 ? level.f_46441_.m_188503_(6) : index);
            ThaumcraftApiHelper.addResearchPoints(player, Aspect.wrap(TCAspects.catalog().require(aspect)), (short) 2);
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
