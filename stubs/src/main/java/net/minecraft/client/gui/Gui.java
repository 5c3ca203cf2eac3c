// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    /**
     * Copies the region (u, v, width, height) of the bound texture to (x, y) on the screen.
     */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.screen.createGraphics().drawImage(mc.field_71446_o.bound, x, y, x + width, y + height, u, v, u + width, v + height, null);
    }
}
