// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.item.ItemStack;

/**
 * A fixed number of slots of its own, each up to 64 and the item's stack limit.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = stacks[slot];
        if (stack.func_190926_b() || !here.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, here))
            return stack;
        int amount = Math.min(stack.func_190916_E(), Math.min(getSlotLimit(slot), stack.func_77976_d()) - here.func_190916_E());
        if (amount <= 0)
            return stack;
        if (!simulate)
            stacks[slot] = ItemHandlerHelper.copyStackWithSize(stack, here.func_190916_E() + amount);
        return ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - amount);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack here = stacks[slot];
        // Unlike Forge, which also caps the amount at the item's stack limit and calls
        // onContentsChanged after a change, this takes up to the whole slot and notifies nothing.
        int taken = Math.min(amount, here.func_190916_E());
        if (!simulate)
            stacks[slot] = ItemHandlerHelper.copyStackWithSize(here, here.func_190916_E() - taken);
        return ItemHandlerHelper.copyStackWithSize(here, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }
}
