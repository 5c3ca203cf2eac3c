/*
 * Client-side screen for a bag that builds a ContainerBag from the player, slot and BagType, takes
 * its size from type.gui, and draws its background by binding type.gui.resource.location and
 * drawing a region of that size, centred by halving the leftover space.
 */
package com.prototype.bag.side.client.gui;

import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.ContainerBag;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class GuiBag extends GuiContainer {

	private final BagType type;
	
	/**
	 * Both sizes are read from type.gui.xSize and ySize, so the BagType sets the layout as well as
	 * the texture.
	 */
	public GuiBag(EntityPlayer player, int slot, BagType type) {
		super(new ContainerBag(player, slot, type));
		this.type = type;
		this.field_146999_f = type.gui.xSize;
		this.field_147000_g = type.gui.ySize;
	}

	@Override
	protected void func_146976_a(float partialTicks, int x, int y) {
		// Resets the colour to opaque white so the texture is drawn without a tint.
		GL11.glColor4f(1f, 1f, 1f, 1f);
		this.field_146297_k.field_71446_o.func_110577_a(type.gui.resource.location);
        // For example, 400 minus 176 leaves 224, which gives an offset of 112.
        int xOffset = (this.field_146294_l - this.field_146999_f) / 2;
        int yOffset = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(xOffset, yOffset, 0, 0, this.field_146999_f, this.field_147000_g);
	}

}
