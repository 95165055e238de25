// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    public PlayerList m_6846_() { return players; }
    public void stop() { MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this)); }
}
