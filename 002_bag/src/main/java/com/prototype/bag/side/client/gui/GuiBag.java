/*
 * Client screen for an open bag: it builds its own ContainerBag from the player, the bag's item
 * handler and its type, takes its width and height from the type's gui, and on each background
 * pass binds the type's texture and draws it once, centred on the screen.
 */
package com.prototype.bag.side.client.gui;

import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.ContainerBag;
import com.prototype.bag.common.item.capability.BagItemHandler;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Client only. Draws the type's background at the type's size, centred on the screen.
 */
@SideOnly(Side.CLIENT)
public final class GuiBag extends GuiContainer {
    private final BagType type;

    public GuiBag(EntityPlayer player, BagItemHandler bagItemHandler, BagType type) {
        super(new ContainerBag(player, bagItemHandler, type));
        this.type = type;
        // field_146999_f and field_147000_g are the GUI width and height; the offsets in the
        // drawing method are derived from them.
        this.field_146999_f = type.gui.xSize;
        this.field_147000_g = type.gui.ySize;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white so an earlier tint does not colour the texture.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        this.field_146297_k.field_71446_o.func_110577_a(this.type.gui.resource.location);
        // With a 427-wide screen and a 184-wide GUI: (427 - 184) / 2 = 121; an odd difference
        // rounds down.
        int xOffset = (this.field_146294_l - this.field_146999_f) / 2;
        int yOffset = (this.field_146295_m - this.field_147000_g) / 2;
        // Copies a rectangle of the GUI's size from the texture's top-left corner.
        this.func_73729_b(xOffset, yOffset, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
