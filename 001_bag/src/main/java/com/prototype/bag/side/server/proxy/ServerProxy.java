/*
 * Server side of the bag GUI: a right-click on the server world asks the game to open BAG_GUI_ID,
 * getServerGuiElement then builds a ContainerBag for the hotbar index passed as x, and
 * canInteractWith answers by isBag for that index.
 */
package com.prototype.bag.side.server.proxy;

import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.ContainerBag;
import com.prototype.bag.common.proxy.Proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Opens the bag held in the selected hotbar slot; the GUI's x is that hotbar index.
 */
public class ServerProxy extends Proxy
{
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		BagType type = getBagType(player, x);
		return id == BAG_GUI_ID && type != null ? new ContainerBag(player, x, type) : null;
	}

	@Override
	public boolean canInteractWith(EntityPlayer player, int index)
	{
		return isBag(player, index);
	}

	@Override
	public ItemStack onItemRightClick(ItemStack itemStack, World world, EntityPlayer player)
	{
		// field_72995_K is the world's remote flag, so only the server world's call opens the GUI;
		// the held stack is returned untouched either way.
		if (!world.field_72995_K)
			player.openGui(BagMod.instance, BAG_GUI_ID, world, player.field_71071_by.field_70461_c, 0, 0);
		return itemStack;
	}
}
