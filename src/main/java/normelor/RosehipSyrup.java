/*
 * Drinkable item that stacks to 16 and takes 32 ticks to drink; once finished, it gives 400 ticks
 * of regeneration and uses up one syrup.
 */
package normelor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** A drink of rosehip syrup that gives regeneration. */
public final class RosehipSyrup extends Item {
    public RosehipSyrup() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // This only starts the use; the effect comes later in m_5922_, after the 32 ticks set by
        // m_8105_, so a drink that is cut short gives nothing.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The effect is added only when the client flag f_46443_ is false; 400 ticks is 20
        // seconds.
        if (!level.f_46443_) entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400));
        // The stack shrinks on both sides and is returned even when it is now empty; no container
        // is handed back.
        stack.m_41774_(1);
        return stack;
    }
}
