/*
 * Base item for every bag tier: one per stack, named and textured after its type, right-click
 * handed to the proxy, with a tooltip showing the slot count.
 */
package com.prototype.bag.common.item;

import com.prototype.bag.BagMod;
import com.prototype.bag.Reference;
import com.prototype.bag.common.BagType;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public abstract class ItemBag extends Item
{
	private final BagType type;

	public ItemBag(BagType type)
	{
		this.type = type;
		this.func_77655_b(type.getName());
		this.func_111206_d(String.format("%s:%s", Reference.MOD_ID, type.getName()));
		this.func_77637_a(CreativeTabs.field_78040_i);
		// Stack size 1 matters: Proxy.isBag accepts only a stack of exactly one.
		this.func_77625_d(1);
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		return BagMod.proxy.onItemRightClick(itemStack, world, player);
	}

	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		super.func_77624_a(itemStack, player, list, advanced);
		// Fills the localized item.bag.tooltip text with the slot count, for example 54 for
		// silver.
		list.add(StatCollector.func_74837_a("item.bag.tooltip", this.getType().getSize()));
	}

	public BagType getType()
	{
		return this.type;
	}

	@Override
	public boolean func_77651_p()
	{
		// True only in a dedicated server process; an integrated client reports the client side.
		return FMLCommonHandler.instance().getSide().isServer();
	}
}
