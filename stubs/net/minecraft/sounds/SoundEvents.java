// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    public static final SoundEvent f_12287_ = register("block.portal.travel");

    private static SoundEvent register(String id) {
        var sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
