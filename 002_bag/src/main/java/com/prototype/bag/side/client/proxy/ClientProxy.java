/*
 * Client proxy that turns a GUI request into a GuiBag. The GUI id selects the BagType by ordinal,
 * and the player's held stack supplies the inventory through its item-handler capability. Returns
 * null when that stack is empty or its handler is not a BagItemHandler.
 */
package com.prototype.bag.side.client.proxy;

import com.prototype.bag.common.BagType;
import com.prototype.bag.common.item.capability.BagItemHandler;
import com.prototype.bag.side.server.proxy.ServerProxy;
import com.prototype.bag.side.client.gui.GuiBag;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends ServerProxy {
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // An id outside BagType's ordinal range throws ArrayIndexOutOfBoundsException. For
        // example, id 1 picks the second declared type.
        BagType type = BagType.values()[ID];
        ItemStack bag = player.func_184614_ca();
        if (!bag.func_190926_b()) {
            IItemHandler capability = bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
            // The instanceof check also rejects a null capability, so a non-bag item yields null
            // and no GUI opens.
            if (capability instanceof BagItemHandler) {
                return new GuiBag(player, (BagItemHandler) capability, type);
            }
        }
        return null;
    }
}
