// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.inventory;

import java.util.Arrays;
import net.minecraft.item.ItemStack;

/**
 * Stores ItemStack.EMPTY for nothing, whether it is given null or an empty stack.
 */
public class InventoryBasic implements IInventory {
    protected final ItemStack[] stacks;

    public InventoryBasic(String title, boolean customName, int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = orEmpty(stack);
    }

    protected static ItemStack orEmpty(ItemStack stack) {
        return stack == null || stack.func_190926_b() ? ItemStack.field_190927_a : stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }
}
