// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastId;

    /**
     * Always null; Forge builds a spawn packet.
     */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return null; }

    public static void openScreen(ServerPlayer player, MenuProvider provider) { openScreen(player, provider, buf -> {}); }
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { openScreen(player, provider, buf -> buf.m_130064_(pos)); }

    /**
     * Nothing is sent to the client; menu and data only land on the player, whereas Forge sends an
     * open-screen packet.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        lastId = lastId % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(lastId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        player.lastOpenedData = data;
        player.f_36096_ = menu;
    }
}
