/*
 * A fragment item that, used on the server, gives the player 2 research points of one aspect and
 * shrinks its stack by one. The candidate aspect ids come from Scanning.aspects for the fragment's
 * type string and are resolved through TCAspects.catalog().require before they are wrapped.
 */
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
    public final String type;

    public KnowledgeFragment(String type) {
        super(new Item.Properties());
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            // The mixed fragment teaches one of its crystal's primals at random.
            List<String> aspects = Scanning.aspects(type);
            // The index is drawn below aspects.size(), so a type with a single aspect always
            // teaches that one, while a three-aspect type picks one of its three by chance.
            String aspect = aspects.get(level.f_46441_.m_188503_(aspects.size()));
            ThaumcraftApiHelper.addResearchPoints(player, Aspect.wrap(TCAspects.catalog().require(aspect)), (short) 2);
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
