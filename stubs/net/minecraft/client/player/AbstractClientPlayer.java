// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(Level level, GameProfile profile) { super(level, new BlockPos(0, 0, 0), 0F, profile); }

    /**
     * A fixed default skin, where Minecraft returns the player's own.
     */
    public ResourceLocation m_108560_() { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
}
