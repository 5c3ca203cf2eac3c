/*
 * Registration and default behavior for the bags. preInit registers this object as the GUI handler
 * and the three bag items; postInit reads an item blacklist from config and resolves it, so
 * blacklist stays null until then, while bag slots check it. The base GUI hooks return null,
 * interaction is allowed and right-click leaves the stack unchanged. isBag and getBagType check
 * one player inventory index for a single bag.
 */
package com.prototype.bag.common.proxy;

import com.google.common.collect.ImmutableSet;
import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.item.ItemBag;
import com.prototype.bag.common.item.ItemDiamondBag;
import com.prototype.bag.common.item.ItemGoldBag;
import com.prototype.bag.common.item.ItemSilverBag;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;

public abstract class Proxy implements IGuiHandler
{
	public static Set<Item> blacklist;
    public final static int BAG_GUI_ID = 0;

	public void preInit(FMLPreInitializationEvent event)
	{
		NetworkRegistry.INSTANCE.registerGuiHandler(BagMod.instance, this);
		GameRegistry.registerItem(new ItemSilverBag(BagType.SILVER), BagType.SILVER.getName());
		GameRegistry.registerItem(new ItemGoldBag(BagType.GOLD), BagType.GOLD.getName());
		GameRegistry.registerItem(new ItemDiamondBag(BagType.DIAMOND), BagType.DIAMOND.getName());
	}

	public void postInit(FMLPostInitializationEvent event)
	{

		// Relative to the process working directory rather than a folder supplied by the event.
		Configuration configuration = new Configuration(new File("./config", "bag.cfg"));
		configuration.load();
		String[] def = {
			"appliedenergistics2:item.ItemBasicStorageCell.1k",
			"appliedenergistics2:item.ItemBasicStorageCell.4k",
			"appliedenergistics2:item.ItemBasicStorageCell.16k",
			"appliedenergistics2:item.ItemBasicStorageCell.64k",
			"Forestry:beeDroneGE",
			"Forestry:beePrincessGE",
			"Forestry:beeQueenGE",
		};

		// A missing key gets the defaults and marks the config changed, so the save below writes
		// them to the file.
		String[] strings = configuration.getStringList("blacklist", Configuration.CATEGORY_GENERAL, def,
		                                               "Blacklist items for Bag");
		if (configuration.hasChanged())
			configuration.save();

		ImmutableSet.Builder<Item> builder = ImmutableSet.builder();

		for (String item : strings)
		{
			// Names with no registered Item, such as those of mods not installed, are skipped
			// without error.
			Object object = Item.field_150901_e.func_82594_a(item);
			if (object instanceof Item)
				builder.add((Item) object);
		}

		blacklist = builder.build();
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		return null;
	}

	public static BagType getBagType(EntityPlayer player, int index)
	{
		// Null unless the index holds a single bag.
		if (isBag(player, index))
			return ((ItemBag) player.field_71071_by.func_70301_a(index).func_77973_b()).getType();
		return null;
	}

	public static boolean isBag(EntityPlayer player, int index)
	{
		// Indices outside the main inventory array return false instead of throwing.
		if (index >= 0 && index < player.field_71071_by.field_70462_a.length)
		{
			ItemStack itemStack = player.field_71071_by.func_70301_a(index);
			return itemStack != null && itemStack.field_77994_a == 1 && itemStack.func_77973_b() instanceof ItemBag;
		}
		return false;
	}

	public boolean canInteractWith(EntityPlayer player, int index)
	{
		return true;
	}

	public ItemStack onItemRightClick(ItemStack itemStack, World world, EntityPlayer player)
	{
		return itemStack;
	}
}
