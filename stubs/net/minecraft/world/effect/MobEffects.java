// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19598_ = add("haste"), f_19600_ = add("strength"), f_19611_ = add("night_vision"), f_19618_ = add("saturation"), f_19621_ = add("luck"), f_19591_ = add("slow_falling"),
            f_19605_ = add("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0) {
                public boolean m_6584_(int duration, int amplifier) { return 50 >> amplifier <= 0 || duration % (50 >> amplifier) == 0; }
                // Heals even at full health; Minecraft heals only below max.
                public void m_6742_(LivingEntity entity, int amplifier) { entity.m_5634_(1); }
            });

    private static MobEffect add(String id) { return add(id, new MobEffect(MobEffectCategory.BENEFICIAL, 0)); }
    private static MobEffect add(String id, MobEffect effect) { ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect); return effect; }
}
