/*
 * Builds and drives the screen for a bag. Bag slots come first, then the 27 main player inventory
 * slots, then the 9 hotbar slots, and playerSlotsStart marks where the player part begins. Bag
 * slots read and write through getHandler, so they act on whatever bag the player holds at that
 * moment. Clicks and shift-clicks first refuse moves that touch a bag item or the hotbar slot
 * recorded in index, then ask the proxy whether interaction is allowed before passing on to the
 * vanilla logic.
 */
package com.prototype.bag.common.container;

import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.container.slot.BagSlotItemHandler;
import com.prototype.bag.common.container.slot.SlotReadOnly;
import com.prototype.bag.common.item.ItemBag;
import com.prototype.bag.common.item.capability.BagItemHandler;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.EmptyHandler;

public final class ContainerBag extends Container {

    private final EntityPlayer player;
    /**
     * Hotbar slot recorded when the container was made; that slot is shown read-only and is
     * guarded in clicks.
     */
    private final int           index;

    private final BagType type;

    /**
     * Count of bag slots added in layoutContainer; slot numbers below it are bag slots, the rest
     * are player slots.
     */
    private int playerSlotsStart = 0;

    public ContainerBag (EntityPlayer player, BagItemHandler bagItemHandler, BagType type) {
        super ();
        this.player = player;
        this.index = player.field_71071_by.field_70461_c;
        this.type = type;
        layoutContainer (bagItemHandler, this.player.field_71071_by);
    }

    private void layoutContainer (BagItemHandler bagItemHandler, IInventory playerInventory) {
        IItemHandler handler;
        // On the client the bag slots get a blank handler of the same size, and the server uses
        // the real bag handler; either is only the base handler, since the slots' reads and writes
        // go through getHandler.
        if (this.player.field_70170_p.field_72995_K)
            handler = new ItemStackHandler (bagItemHandler.getSlots ());
        else
            handler = bagItemHandler;

        for (int y = 0; y < this.type.getRowCount (); y++)
            for (int x = 0; x < this.type.getRowLength (); x++) {
                // Slot numbers run row by row, so with a row length of 9 the slot at x=2, y=1 is
                // 11.
                func_75146_a (new BagSlotItemHandler (this::getHandler, handler, x + y * this.type.getRowLength (), 12 + x * 18, 8 + y * 18));
                this.playerSlotsStart++;
            }

        // Centres the 162-pixel grid of nine 18-pixel columns; an xSize of 176 gives (176 - 162) /
        // 2 + 1 = 8.
        int leftCol = (this.type.gui.xSize - 162) / 2 + 1;
        // Main rows use inventory indices 9 to 35; with ySize 166 they sit at y = 84, 102 and 120,
        // and the hotbar at 142.
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                func_75146_a (new Slot (playerInventory, x + y * 9 + 9, leftCol + x * 18, this.type.gui.ySize - (4 - y) * 18 - 10));

        // The hotbar slot at index gets a read-only slot, so the open bag cannot be picked up or
        // replaced.
        for (int x = 0; x < 9; x++)
            if (x == this.index)
                func_75146_a (new SlotReadOnly (playerInventory, x, leftCol + x * 18, this.type.gui.ySize - 24));
            else
                func_75146_a (new Slot (playerInventory, x, leftCol + x * 18, this.type.gui.ySize - 24));
    }

    public IItemHandler getHandler () {
        // Looked up on every call; an empty stack, a non-ItemBag, or a missing BagItemHandler
        // capability yields the empty handler.
        ItemStack bag = this.player.func_184614_ca ();
        if (bag.func_190926_b () || !(bag.func_77973_b () instanceof ItemBag))
            return EmptyHandler.INSTANCE;
        IItemHandler handler = bag.getCapability (CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        return handler instanceof BagItemHandler ? handler : EmptyHandler.INSTANCE;
    }

    @Override
    public boolean func_75145_c (final EntityPlayer playerIn) {
        return BagMod.proxy.canInteractWith (this, playerIn, this.index);
    }

    public BagType getType () {
        return this.type;
    }

    public int getIndex () {
        return this.index;
    }

    @Nonnull
    @Override
    public ItemStack func_184996_a (int slotId, int dragType, @Nonnull ClickType clickType, @Nonnull EntityPlayer player) {
        // For a SWAP click dragType is the hotbar slot to swap with; swaps with the open bag's
        // slot or with any hotbar slot holding a bag are refused.
        if (clickType == ClickType.SWAP) {
            if (dragType == this.index)
                return ItemStack.field_190927_a;

            final ItemStack itemStack = player.field_71071_by.func_70301_a (dragType);
            if (!itemStack.func_190926_b () && itemStack.func_77973_b () instanceof ItemBag)
                return ItemStack.field_190927_a;
        }
        // Negative ids are clicks outside any slot; clicking a real slot that holds a bag does
        // nothing.
        if (slotId >= 0) {
            final ItemStack itemStack = func_75139_a (slotId).func_75211_c ();
            if (!itemStack.func_190926_b () && itemStack.func_77973_b () instanceof ItemBag)
                return ItemStack.field_190927_a;
        }

        return BagMod.proxy.canInteractWith (this, player, this.index) ? super.func_184996_a (slotId, dragType, clickType, player) : ItemStack.field_190927_a;
    }

    // Handle Shift + LMB
    @Nonnull
    @Override
    public ItemStack func_82846_b (final EntityPlayer player, final int slotNumber) {
        if (!BagMod.proxy.canInteractWith (this, player, this.index))
            return ItemStack.field_190927_a;

        ItemStack sourceStack = ItemStack.field_190927_a;
        Slot sourceSlot = this.field_75151_b.get (slotNumber);
        if (sourceSlot != null && sourceSlot.func_75216_d ()) {

            ItemStack sourceItemStack = sourceSlot.func_75211_c ();
            // The copy returned at the end tells the caller what was moved; an empty return means
            // nothing moved.
            sourceStack = sourceItemStack.func_77946_l ();

            // Bag slots move to the player range filling from its end, so the hotbar is tried
            // first; player slots fill the bag slots from the start.
            if (slotNumber < this.playerSlotsStart) {
                // From handler to player
                if (!func_75135_a (sourceItemStack, this.playerSlotsStart, this.field_75151_b.size (), true))
                    return ItemStack.field_190927_a;
            } else {
                // From player to handler
                if (!func_75135_a (sourceItemStack, 0, this.playerSlotsStart, false))
                    return ItemStack.field_190927_a;
            }

            // A fully moved stack is cleared through putStack; a partly moved one only signals the
            // change.
            if (sourceItemStack.func_190926_b ()) {
                sourceSlot.func_75215_d (ItemStack.field_190927_a);
            } else {
                sourceSlot.func_75218_e ();
            }
        }

        return sourceStack;
    }
}
