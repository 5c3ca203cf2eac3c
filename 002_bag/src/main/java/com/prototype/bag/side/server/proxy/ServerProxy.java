package com.prototype.bag.side.server.proxy;

import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.ContainerBag;
import com.prototype.bag.common.item.ItemBag;
import com.prototype.bag.common.item.capability.BagItemHandler;
import com.prototype.bag.common.proxy.Proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Opens the bag held in the main hand; the GUI id is its BagType ordinal.
 */
public class ServerProxy extends Proxy {
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        IItemHandler handler = player.func_184614_ca().getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        return handler instanceof BagItemHandler ? new ContainerBag(player, (BagItemHandler) handler, BagType.values()[ID]) : null;
    }

    /**
     * Holds while the selected hotbar slot is still the one the container opened with and the
     * main hand still holds a bag of the container's type.
     */
    @Override
    public boolean canInteractWith(ContainerBag containerBag, EntityPlayer player, int index) {
        ItemStack bag = player.func_184614_ca();
        return player.field_71071_by.field_70461_c == index && bag.func_77973_b() instanceof ItemBag
                && ((ItemBag) bag.func_77973_b()).getType() == containerBag.getType();
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        if (!world.field_72995_K)
            player.openGui(BagMod.INSTANCE, ((ItemBag) player.func_184586_b(hand).func_77973_b()).getType().ordinal(), world, 0, 0, 0);
        return super.onItemRightClick(world, player, hand);
    }
}
