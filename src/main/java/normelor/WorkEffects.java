/*
 * Plays block-sourced sounds and draws beams and zaps at given positions. sound looks up sound
 * events in the thaumcraft namespace, lightning passes straight to FocusEffectPacket, manipulator
 * colors a downward beam by mode name, and link joins two blocks with a beam and zaps both ends.
 */
package normelor;

import tc4revival.network.FocusEffectPacket;

/** Small world effects: sounds, beams and node zaps. */
public final class WorkEffects {
    public static void sound(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
                      String id, float volume, float pitch) {
        // The id is resolved in the thaumcraft namespace, and an unregistered id plays nothing.
        net.minecraft.sounds.SoundEvent sound = net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS
                .getValue(new net.minecraft.resources.ResourceLocation("thaumcraft", id));
        if (sound != null) {
            level.m_5594_(null, pos, sound, net.minecraft.sounds.SoundSource.BLOCKS, volume, pitch);
        }
    }

    public static void lightning(net.minecraft.world.level.Level level, net.minecraft.world.phys.Vec3 from,
                          net.minecraft.world.phys.Vec3 to, int color) {
        FocusEffectPacket.lightning(level, from, to);
    }

    public static void manipulator(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, String mode) {
        // Unknown mode names fall back to white.
        int color = switch (mode) {
            case "speed" -> 0xEAEAEA;
            case "stability" -> 0xD0E0F8;
            case "efficiency" -> 0xD2D200;
            case "instability" -> 0x0B4D42;
            case "purity" -> 0xCCC8F7;
            case "hunger" -> 0xAF7C23;
            case "taint" -> 0x713496;
            case "destruction" -> 0x4E4756;
            case "sinister" -> 0x643C5B;
            default -> 0xFFFFFF;
        };
        // The beam runs from this block's center to the center of the block below.
        thaumcraft.api.fx.LegacyEffects.beam(level, pos.m_252807_(),
                pos.m_7495_().m_252807_(), color, 0.5f, 8);
    }

    public static void link(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos receiver,
                     net.minecraft.core.BlockPos donor) {
        // Both beam ends sit 0.325 above the block centers.
        net.minecraft.world.phys.Vec3 from = receiver.m_252807_().m_82520_(0, 0.325, 0);
        net.minecraft.world.phys.Vec3 to = donor.m_252807_().m_82520_(0, 0.325, 0);
        thaumcraft.api.fx.LegacyEffects.beam(level, from, to, 0xFFFFFF, 0.5f, 8);
        // Each zap rises from the center of the block below to its own beam end.
        FocusEffectPacket.nodeZap(level, receiver.m_7495_().m_252807_(), from);
        FocusEffectPacket.nodeZap(level, donor.m_7495_().m_252807_(), to);
    }

    private WorkEffects() {
    }
}
