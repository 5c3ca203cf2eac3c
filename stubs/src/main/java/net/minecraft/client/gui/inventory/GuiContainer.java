// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client.gui.inventory;

import java.awt.image.BufferedImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.inventory.Container;

/**
 * Drawn on a 427 x 300 screen.
 */
public abstract class GuiContainer extends Gui {
    public final Container field_147002_h;
    protected final Minecraft field_146297_k = Minecraft.func_71410_x();
    protected int field_146294_l = 427;
    protected int field_146295_m = 300;
    public int field_146999_f = 176;
    public int field_147000_g = 166;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /**
     * Only the background layer is drawn, onto a fresh image; the game's GuiContainer also draws
     * the slots, their items and the foreground layer.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        field_146297_k.screen = new BufferedImage(field_146294_l, field_146295_m, BufferedImage.TYPE_INT_RGB);
        func_146976_a(partialTicks, mouseX, mouseY);
    }
}
