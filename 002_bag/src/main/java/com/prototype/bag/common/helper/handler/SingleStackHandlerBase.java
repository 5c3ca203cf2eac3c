/*
 * An item handler with one slot whose storage is left to subclasses through getStack and setStack;
 * the slot argument is ignored everywhere. A simulated insert or extract reports its result
 * without touching storage, and a real one writes the changed stack back through setStack. The
 * per-item cap used by inserts comes from getStackLimit, which subclasses may override.
 */
package com.prototype.bag.common.helper.handler;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public abstract class SingleStackHandlerBase implements IItemHandler, IItemHandlerModifiable {
    @Override
    public int getSlots () {
        return 1;
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot (int slot) {
        return getStack ();
    }

    public abstract ItemStack getStack ();

    public abstract void setStack (ItemStack stack);

    /**
     * Returns the maximum stack size for a specific slot in the handler.
     *
     * @return {@code 64} for every slot.
     */
    public int getSlotLimit (int slot) {
        return 64;
    }

    @Override
    public void setStackInSlot (int slot, @Nonnull ItemStack stack) {
        // Writes only when the new stack differs from the stored one.
        if (!ItemStack.func_77989_b (getStack (), stack)) {
            setStack (stack);
            onContentsChanged ();
        }
    }

    @Override
    @Nonnull
    public ItemStack insertItem (int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b ()) {
            return ItemStack.field_190927_a;
        }

        ItemStack existing = getStack ();

        // Room is the item's cap minus what is stored: with 40 stored, a cap of 64 and 30 offered,
        // limit becomes 24, the slot grows to 64 and a stack of 6 is returned.
        int limit = getStackLimit (stack);

        if (!existing.func_190926_b ()) {
            // A different item cannot join the stored stack, so the whole offer comes back.
            if (!ItemHandlerHelper.canItemStacksStack (stack, existing)) {
                return stack;
            }

            limit -= existing.func_190916_E ();

            if (limit <= 0) {
                return stack;
            }
        }

        boolean reachedLimit = stack.func_190916_E () > limit;

        // Copied so the caller's stack is not itself stored or changed.
        stack = stack.func_77946_l ();
        if (!simulate) {
            if (existing.func_190926_b ()) {
                setStack (reachedLimit ? ItemHandlerHelper.copyStackWithSize (stack, limit) : stack);
            } else {
                existing.func_190917_f (reachedLimit ? limit : stack.func_190916_E ());
                setStack (existing);
            }
            onContentsChanged ();
        }
        return reachedLimit ? ItemHandlerHelper.copyStackWithSize (stack, stack.func_190916_E () - limit) : ItemStack.field_190927_a;
    }

    @Override
    @Nonnull
    public ItemStack extractItem (int slot, int amount, boolean simulate) {
        if (amount == 0)
            return ItemStack.field_190927_a;

        ItemStack existing = getStack ();

        if (existing.func_190926_b ())
            return ItemStack.field_190927_a;

        // A request above one is capped at the item's max stack size.
        int toExtract = amount == 1 ? 1 : Math.min (amount, existing.func_77976_d ());


        // Taking at least the whole stack empties the slot; otherwise, e.g. 10 from 30, the stored
        // stack drops to 20 and a copy of 10 is returned.
        if (existing.func_190916_E () <= toExtract) {
            if (!simulate) {
                setStack (ItemStack.field_190927_a);
                onContentsChanged ();
            }
            return existing;
        } else {
            if (!simulate) {
                existing.func_190918_g (toExtract);
                setStack (existing);
                onContentsChanged ();
            }

            return ItemHandlerHelper.copyStackWithSize (existing, toExtract);
        }
    }

    private void onContentsChanged () {
    }

    protected int getStackLimit (@Nonnull ItemStack stack) {
        return stack.func_77976_d ();
    }
}
