// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/**
 * Hotbar 0-8, then the 27 main slots; the cursor holds the stack being moved.
 */
public class InventoryPlayer extends InventoryBasic {
    public final ItemStack[] field_70462_a = stacks;
    public int field_70461_c;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer() {
        super("container.inventory", false, 36);
    }

    public ItemStack func_70448_g() {
        return func_70301_a(field_70461_c);
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = orEmpty(stack);
    }
}
