// Stand-in for Minecraft 1.20.1's SoundType (only named; sounds are not played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType(), f_154654_ = new SoundType();
}
