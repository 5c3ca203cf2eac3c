/*
 * A slot that displays a stack from its inventory but refuses both taking it out and placing
 * anything in, whatever the player or stack, since both checks return false.
 */
package com.prototype.bag.common.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotReadOnly extends Slot {

    public SlotReadOnly (final IInventory inventoryIn, final int index, final int xPosition, final int yPosition) {
        super (inventoryIn, index, xPosition, yPosition);
    }

    @Override
    public boolean func_82869_a (final EntityPlayer playerIn) {
        return false;
    }

    @Override
    public boolean func_75214_a (@Nonnull final ItemStack stack) {
        return false;
    }
}
