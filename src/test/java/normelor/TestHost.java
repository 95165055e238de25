/*
 * Gives each test a freshly loaded ServerLevel and players who are added both to the server's
 * player list and to the level's entities.
 */
package normelor;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** Plays the host for the tests: loads the mod once through the stand-in loader, builds levels and players. */
final class TestHost {
    static ServerLevel level() {
        ModLoader.load(false);
        // Every call makes a new server and level, so no block or entity state carries over
        // between calls.
        return new ServerLevel(new MinecraftServer(), Level.f_46428_, 42L);
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        // Every player gets a random UUID, so players from separate calls never share one.
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "tester"));
        level.m_7654_().m_6846_().add(player);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    private TestHost() {}
}
