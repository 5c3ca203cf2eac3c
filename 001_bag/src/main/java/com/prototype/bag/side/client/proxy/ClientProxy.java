/*
 * Adds the client screen to the GUI handling inherited from ServerProxy: for BAG_GUI_ID, a GuiBag
 * opens over hotbar index x when getBagType finds a bag type there, and any other id or slot gives
 * no screen.
 */
package com.prototype.bag.side.client.proxy;

import com.prototype.bag.common.BagType;
import com.prototype.bag.side.client.gui.GuiBag;
import com.prototype.bag.side.server.proxy.ServerProxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * In single player the client proxy also serves the integrated server.
 */
public class ClientProxy extends ServerProxy
{
	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		BagType type = getBagType(player, x);
		return id == BAG_GUI_ID && type != null ? new GuiBag(player, x, type) : null;
	}
}
