/*
 * Container screen shared by both magical anvils' AnvilMenu menus; the only drawing it adds is
 * vanilla's anvil texture as the background.
 */
package normelor.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;

/** Screen of both magical anvils' menus, on vanilla's anvil texture. */
public final class MagicalAnvilScreen extends AbstractContainerScreen<AnvilMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/gui/container/anvil.png");

    public MagicalAnvilScreen(AnvilMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partial, int mouseX, int mouseY) {
        // Drawn from texture origin 0,0 at the screen position f_97735_, f_97736_, over the image
        // size f_97726_ by f_97727_; slots and labels are drawn by the base class.
        graphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }
}
