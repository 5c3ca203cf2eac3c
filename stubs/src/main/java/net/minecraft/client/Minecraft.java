// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The client: its player (none on a dedicated server), the open screen and the image drawn last.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final TextureManager field_71446_o = new TextureManager();
    public EntityPlayer field_71439_g;
    public Gui field_71462_r;
    public BufferedImage screen;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
