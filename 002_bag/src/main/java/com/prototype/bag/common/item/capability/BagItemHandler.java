/*
 * Exposes a bag stack's contents as a Forge item handler whose slot count comes from the bag's
 * BagType. Every slot operation builds a throwaway single-stack handler for that slot. That
 * handler reads and writes the item under the slot number's string key inside an "Items" compound
 * in the bag stack's tag, so the NBT is the only store. The same object is also the stack's
 * capability provider and hands itself out for the item-handler capability when no side is given.
 */
package com.prototype.bag.common.item.capability;

import com.prototype.bag.common.BagType;
import com.prototype.bag.common.helper.NBTHelper;
import com.prototype.bag.common.helper.handler.SingleStackHandlerBase;
import com.prototype.bag.common.item.ItemBag;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.EmptyHandler;

public class BagItemHandler
        implements IItemHandler, ICapabilityProvider {
    private final ItemStack bagStack;
    private final BagType type;

    public BagItemHandler(ItemStack bagStack) {
        this.bagStack = bagStack;
        // ItemBag.initCapabilities creates this handler for its own stacks, which satisfies this
        // cast. A stack of any other item would throw ClassCastException here.
        this.type = ((ItemBag) this.bagStack.func_77973_b()).getType();
    }

    public IItemHandler getSlotHandler(int slot) {
        // An out-of-range slot, such as slot 9 on a 9-slot type or any negative slot, gets the
        // shared empty handler. Reads then give an empty stack, and nothing is written under a
        // stray key.
        if ((slot < 0) || (slot >= this.type.getSize())) {
            return EmptyHandler.INSTANCE;
        }

        return new SingleStackHandlerBase() {
            @Override
            public ItemStack getStack() {
                // The Items compound is fetched anew on every call, so writes made through any
                // other slot handler of the same bag are seen at once.
                NBTTagCompound nbt = NBTHelper.getOrInitTagCompound(NBTHelper.getOrInitTagCompound(BagItemHandler.this.bagStack), "Items");
                String key = getSlotKey();
                // NBT type 7 is a byte array, type 10 a compound
                if (nbt.func_150297_b(key, 7)) {
                    ItemStack stack = new ItemStack(nbt.func_74775_l(key));
                    if (stack.func_190926_b()) {
                        nbt.func_82580_o(key);
                        stack = ItemStack.field_190927_a;
                    }
                    return stack;
                } else if (nbt.func_150297_b(key, 10)) {
                    // A compound entry that decodes to an empty stack is removed. Otherwise the
                    // entry is rewritten from the decoded stack, so the stored form matches what
                    // setStack would store.
                    ItemStack stack = new ItemStack(nbt.func_74775_l(key));
                    if (stack.func_190926_b()) {
                        nbt.func_82580_o(key);
                    } else {
                        nbt.func_74782_a(key, stack.func_77955_b(new NBTTagCompound()));
                    }
                    return stack;
                }
                return ItemStack.field_190927_a;
            }

            @Nonnull
            public String getSlotKey() {
                // Slot 3 is stored under the key "3". The key depends only on the slot index, so
                // bags of different sizes share the same layout.
                return String.valueOf(slot);
            }

            @Override
            protected int getStackLimit(@Nonnull ItemStack stack) {
                // Returns 0 for any bag item, and for any stack exposing an unsided item-handler
                // capability, so such stacks get no room in a slot. Every other stack falls back
                // to the base limit.
                if (stack.func_77973_b() instanceof ItemBag) {
                    return 0;
                }
                if (stack.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)) {
                    return 0;
                }
                return super.getStackLimit(stack);
            }

            @Override
            public void setStack(ItemStack stack) {
                NBTTagCompound nbt = NBTHelper.getOrInitTagCompound(NBTHelper.getOrInitTagCompound(BagItemHandler.this.bagStack), "Items");
                String key = getSlotKey();
                // An empty stack clears the key instead of storing an empty entry, which keeps the
                // Items compound limited to occupied slots.
                if (stack.func_190926_b()) {
                    nbt.func_82580_o(key);
                } else {
                    nbt.func_74782_a(key, stack.func_77955_b(new NBTTagCompound()));
                }
            }
        };
    }

    @Override
    public int getSlots() {
        return this.type.getSize();
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        // Each call builds a fresh slot handler and forwards the original slot index to it.
        return getSlotHandler(slot).getStackInSlot(slot);
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        return getSlotHandler(slot).insertItem(slot, stack, simulate);
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return getSlotHandler(slot).extractItem(slot, amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        // The same value is returned for every slot index, including out-of-range ones.
        return 64;
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Only the unsided query matches, so asking with any facing makes getCapability return
        // null.
        return (facing == null) && (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);
    }

    @Override
    @Nullable
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        return hasCapability(capability, facing) ? (T) this : null;
    }
}
