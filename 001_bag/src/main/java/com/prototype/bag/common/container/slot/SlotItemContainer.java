package com.prototype.bag.common.container.slot;

import com.prototype.bag.common.BagType;
import com.prototype.bag.common.item.ItemBag;
import com.prototype.bag.common.proxy.Proxy;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Has no storage of its own. The stack lives in the NBT of the bag item at bagIndex, under
 * "items_<slot index>". The InventoryBasic exists only to satisfy Slot.
 */
public final class SlotItemContainer extends Slot
{
	/**
	 * Flags of this slot alone, as the client and server threads share the class. checking stops
	 * curStack being overwritten, and iterating stops recursion between func_75215_d and
	 * func_75218_e.
	 */
	boolean checking  = false;
	boolean iterating = false;
	int bagIndex;
	ItemStack curStack = null;

	private final IInventory playerInventory;

	public SlotItemContainer(IInventory inventory, int slot, int x, int y, int bagIndex, BagType type)
	{
		super(new InventoryBasic("fakeInventory", true, type.getSize()), slot, x, y);
		this.playerInventory = inventory;
		this.bagIndex = bagIndex;
	}

	@Override
	public boolean func_75214_a(ItemStack itemStack)
	{
		// Bags never nest. This reads Proxy.blacklist, which postInit builds.
		if (itemStack.func_77973_b() instanceof ItemBag)
			return false;
		if (Proxy.blacklist.contains(itemStack.func_77973_b()))
			return false;
		return true;
	}

	@Override
	public ItemStack func_75211_c()
	{
		ItemStack bag = this.playerInventory.func_70301_a(this.bagIndex);
		if (bag != null && bag.func_77978_p() != null && bag.func_77978_p().func_74764_b("items_" + this.getSlotIndex()))
		{
			// Outside a check, the returned stack is remembered as curStack, so later changes to
			// it can be found and saved.
			if (!checking)
			{
				this.curStack = ItemStack.func_77949_a(bag.func_77978_p().func_74775_l("items_" + getSlotIndex()));
				return this.curStack;
			}
			else
			{
				return ItemStack.func_77949_a(bag.func_77978_p().func_74775_l("items_" + getSlotIndex()));
			}
		}
		else
			if (!checking)
			{
				this.curStack = null;
				return null;
			}
			else
			{
				return null;
			}
	}

	@Override
	public ItemStack func_75209_a(int amt)
	{
		ItemStack itemStack = this.func_75211_c();
		if (itemStack != null)
		{
			if (itemStack.field_77994_a <= amt)
			{
				this.func_75215_d(null);
				return itemStack;
			}
			else
			{
				// The remainder stays in curStack and reaches the tag on the next func_75218_e.
				ItemStack split = itemStack.func_77979_a(amt);
				if (itemStack.field_77994_a == 0)
					this.func_75215_d(null);
				return split;
			}
		}
		return null;
	}

	@Override
	public boolean func_75216_d()
	{
		return this.func_75211_c() != null;
	}

	@Override
	public void func_75215_d(ItemStack itemStack)
	{
		ItemStack bag = this.playerInventory.func_70301_a(this.bagIndex);
		// With no bag at bagIndex, nothing is stored and curStack is left as it was.
		if (bag != null)
		{
			NBTTagCompound tags = bag.func_77978_p();
			if (itemStack != null)
			{
				if (tags == null)
					tags = new NBTTagCompound();
				if (tags.func_74764_b("items_" + this.getSlotIndex()))
					tags.func_82580_o("items_" + this.getSlotIndex());
				NBTTagCompound itemTags = new NBTTagCompound();
				itemStack.func_77955_b(itemTags);
				tags.func_74782_a("items_" + this.getSlotIndex(), itemTags);
				bag.func_77982_d(tags);
			}
			else if (tags != null)
			{
				tags.func_82580_o("items_" + this.getSlotIndex());
				// An emptied bag is left with no tag compound at all.
				if (tags.func_82582_d())
					bag.func_77982_d(null);
				else
					bag.func_77982_d(tags);
			}
			this.curStack = itemStack;
			if (!iterating)
				this.func_75218_e();
		}
	}

	@Override
	public void func_75218_e()
	{
		// Reads the stored stack without replacing curStack. If curStack was changed in place, the
		// two differ and curStack is written back.
		checking = true;
		ItemStack oldItem = this.func_75211_c();
		checking = false;
		if (!ItemStack.func_77989_b(oldItem, this.curStack))
		{
			iterating = true;
			this.func_75215_d(this.curStack);
			iterating = false;
		}
		this.playerInventory.func_70296_d();
	}
}
