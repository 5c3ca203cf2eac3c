/*
 * Builds the open bag's screen: bag slots stored in the bag item's NBT, then 27 main inventory
 * slots and 9 hotbar slots. Bag slots come first, so slot numbers below the tier's size are bag
 * slots, and shift-click relies on this split. Clicks on bag items and number-key swaps into the
 * open bag's slot are ignored.
 */
package com.prototype.bag.common.container;

import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.slot.SlotReadOnly;
import com.prototype.bag.common.container.slot.SlotItemContainer;
import com.prototype.bag.common.item.ItemBag;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public final class ContainerBag extends Container
{
	/**
	 * Hotbar slot of the open bag; the bag slots read their contents from the item there.
	 */
	private final int     index;
	private final BagType type;

	public ContainerBag(EntityPlayer player, int index, BagType type)
	{
		this.index = index;
		this.type = type;
		this.layoutContainer(player.field_71071_by);
	}

	protected void layoutContainer(IInventory inventory)
	{
		for (int row = 0; row < this.type.getRowCount(); ++row)
			for (int column = 0; column < this.type.getRowLength(); ++column)
				this.func_75146_a(new SlotItemContainer(inventory, column + row * this.type.getRowLength(), 12 + column * 18, 8 + (row * 18), this.index, this.type));
		// Centers the 162-pixel-wide, 9-column player grid: SILVER gives (184 - 162) / 2 + 1 = 12.
		int leftCol = (this.type.gui.xSize - 162) / 2 + 1;
		// Inventory indices 9 to 35; for SILVER (ySize 202) row 0 sits at y = 202 - 72 - 10 = 120,
		// and the hotbar at 178.
		for (int row = 0; row < 3; ++row)
			for (int column = 0; column < 9; ++column)
				func_75146_a(new Slot(inventory, column + row * 9 + 9, leftCol + column * 18, this.type.gui.ySize - (4 - row) * 18 - 10));

		// The hotbar slot holding the open bag becomes a SlotReadOnly, so the bag cannot be picked
		// up while open.
		for (int slot = 0; slot < 9; ++slot)
			if (slot == this.index)
				this.func_75146_a(new SlotReadOnly(inventory, slot, leftCol + slot * 18, this.type.gui.ySize - 24));
			else
				this.func_75146_a(new Slot(inventory, slot, leftCol + slot * 18, this.type.gui.ySize - 24));
	}

	@Override
	public ItemStack func_75144_a(int slotNum, int buttonPressed, int mode, EntityPlayer player)
	{
		// With mode 2 (number key), button is a hotbar index. This blocks swapping the open bag's
		// hotbar slot.
		if (mode == 2 && buttonPressed == this.index)
			return null;
		if (slotNum >= 0)
		{
			ItemStack itemStack = this.func_75139_a(slotNum).func_75211_c();
			if (itemStack != null && itemStack.func_77973_b() instanceof ItemBag)
				return null;
		}
		return BagMod.proxy.canInteractWith(player, this.index) ? super.func_75144_a(slotNum, buttonPressed, mode, player) : null;
	}

	/**
	 * Empty, so the base container does not repeat a shift-click transfer.
	 */
	@Override
	protected void func_75133_b(int slotNum, int buttonPressed, boolean flag, EntityPlayer player)
	{
	}

	/**
	 * Shift-click handler; returns a copy of the original stack, or null when the proxy refuses,
	 * nothing could merge, or the source emptied.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slotID)
	{
		if (!BagMod.proxy.canInteractWith(player, this.index))
			return null;
		ItemStack sourceStack = null;
		Slot slot = (Slot) this.field_75151_b.get(slotID);
		if (slot != null && slot.func_75216_d())
		{
			ItemStack sourceItemStack = slot.func_75211_c();
			sourceStack = sourceItemStack.func_77946_l();
			// Bag slots move to the player inventory, and player slots move into the bag if its
			// slots accept them (the merge does not ask the slot).
			if (slotID < this.type.getSize())
			{
				if (!this.func_75135_a(sourceItemStack, this.type.getSize(), this.field_75151_b.size(), true))
					return null;
			}
			else if (!this.func_75139_a(0).func_75214_a(sourceItemStack) || !this.func_75135_a(sourceItemStack, 0, this.type.getSize(), false))
				return null;
			if (sourceItemStack.field_77994_a == 0)
			{
				slot.func_75215_d(null);
				return null;
			}
			// Bag slots hand out a fresh copy from NBT, so the merge's change to sourceItemStack
			// reaches the bag only through this call.
			slot.func_75218_e();
		}
		return sourceStack;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return BagMod.proxy.canInteractWith(player, this.index);
	}
}
