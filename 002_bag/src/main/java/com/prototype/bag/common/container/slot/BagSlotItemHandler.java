/*
 * A bag slot whose overridden reads and writes ignore the handler given at construction and ask
 * the supplier each time for the current handler, which ContainerBag points at the held bag.
 * lastReturned keeps the stack last handed out or placed, and onSlotChanged compares it with the
 * handler's current stack to push a changed count back. Placement checks, stack limits and take
 * checks are answered by simulated inserts and extracts.
 */
package com.prototype.bag.common.container.slot;

import com.prototype.bag.common.item.capability.BagItemHandler;
import com.prototype.bag.common.proxy.Proxy;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.SlotItemHandler;

public class BagSlotItemHandler extends SlotItemHandler {

    private final Supplier<IItemHandler> supplier;

    ItemStack lastReturned;

    public BagSlotItemHandler (Supplier<IItemHandler> supplier, IItemHandler itemHandler, int slotIndex, int xPosition, int yPosition) {
        super (itemHandler, slotIndex, xPosition, yPosition);

        this.supplier = supplier;
    }

    @Override
    public boolean func_75214_a (ItemStack stack) {
        if (stack.func_190926_b ()) {
            return false;
        }

        // Blacklisted items are refused; otherwise the stack fits if a simulated insert keeps back
        // fewer items than offered, e.g. 4 returned of 10.
        if (Proxy.blacklist.contains (stack.func_77973_b ()))
            return false;

        ItemStack remainder = this.supplier.get ().insertItem (getSlotIndex (), stack, true);
        return remainder.func_190926_b () || remainder.func_190916_E () < stack.func_190916_E ();
    }

    @Override
    public ItemStack func_75211_c () {
        // Remembered so onSlotChanged can tell whether the stack changed since it was handed out.
        return this.lastReturned = this.supplier.get ().getStackInSlot (getSlotIndex ());
    }

    @Override
    public void func_75215_d (@Nonnull ItemStack stack) {
        final IItemHandler handler = this.supplier.get ();
        // Writes are dropped when no BagItemHandler is present, such as when no bag is held;
        // otherwise they go through the per-slot handler it reports.
        if (handler instanceof BagItemHandler) {
            ((IItemHandlerModifiable) ((BagItemHandler) handler).getSlotHandler (getSlotIndex ())).setStackInSlot (getSlotIndex (), stack);
            this.lastReturned = stack;
            func_75218_e ();
        }
    }

    @Override
    public void func_75218_e () {
        final ItemStack originalStack = this.lastReturned;
        final ItemStack newStack = this.supplier.get ().getStackInSlot (getSlotIndex ());

        // When the handler now holds a stackable stack whose count differs from the one last seen,
        // the remembered stack is written back.
        if (!originalStack.func_190926_b () && !newStack.func_190926_b () && originalStack.func_190916_E () != newStack.func_190916_E () && ItemHandlerHelper.canItemStacksStack (newStack, originalStack)) {
            func_75215_d (originalStack);
        } else {
            super.func_75218_e ();
        }
    }

    @Override
    public void func_75220_a (ItemStack oldStack, ItemStack newStack) {
        super.func_75220_a (oldStack, newStack);
    }

    @Override
    public int func_178170_b (ItemStack stack) {
        ItemStack maxAdd = stack.func_77946_l ();
        // Simulates inserting a full stack; with 20 in the slot and 44 accepted, the limit is 20 +
        // 44 = 64.
        maxAdd.func_190920_e (maxAdd.func_77976_d ());
        IItemHandler itemHandler = this.supplier.get ();
        ItemStack currentStack = itemHandler.getStackInSlot (getSlotIndex ());
        ItemStack remainder = itemHandler.insertItem (getSlotIndex (), maxAdd, true);

        int current = currentStack.func_190926_b () ? 0 : currentStack.func_190916_E ();
        int added = maxAdd.func_190916_E () - (remainder.func_190926_b () ? 0 : remainder.func_190916_E ());
        return current + added;
    }

    @Override
    public boolean func_82869_a (EntityPlayer playerIn) {
        // Taking is allowed only if a simulated extract of one item returns something.
        return !this.supplier.get ().extractItem (getSlotIndex (), 1, true).func_190926_b ();
    }

    @Override
    public ItemStack func_75209_a (int amount) {
        ItemStack itemStack = this.supplier.get ().extractItem (getSlotIndex (), amount, false);
        // Refreshes lastReturned so a later onSlotChanged compares against the stack left after
        // extraction.
        func_75211_c ();
        return itemStack;
    }
}
