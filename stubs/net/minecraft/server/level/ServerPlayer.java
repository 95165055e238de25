// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    public final List<Component> messages = new ArrayList<>();
    public FriendlyByteBuf lastOpenedData;
    private ResourceKey<Level> respawnDimension;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, new BlockPos(0, 0, 0), 0, profile); respawnDimension = level.m_46472_(); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    /**
     * Only recorded in messages, whatever actionBar is; Minecraft sends it to the client.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
    public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }
    public BlockPos m_8961_() { return respawnPosition; }

    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean message) {
        if (message && pos != null && !(pos.equals(respawnPosition) && dimension.equals(respawnDimension))) m_5661_(Component.m_237115_("block.minecraft.set_spawn"), false);
        respawnPosition = pos;
        // A null pos sets the current level's dimension, where Minecraft resets to the overworld;
        // angle and forced are ignored.
        respawnDimension = pos == null ? m_9236_().m_46472_() : dimension;
    }
}
