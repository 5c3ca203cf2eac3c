// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int index;

    /**
     * The x and y arguments are dropped, while the game keeps them as the slot's position on
     * screen.
     */
    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
    }

    public int getSlotIndex() {
        return index;
    }

    public ItemStack func_75211_c() {
        return inventory.func_70301_a(index);
    }

    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(index, stack);
        func_75218_e();
    }

    public boolean func_75216_d() {
        ItemStack stack = func_75211_c();
        return stack != null && !stack.func_190926_b();
    }

    public void func_75218_e() {
        inventory.func_70296_d();
    }

    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public ItemStack func_75209_a(int amount) {
        ItemStack stack = func_75211_c(), taken = stack.func_77979_a(amount);
        func_75215_d(stack);
        return taken;
    }

    public int func_75219_a() {
        return inventory.func_70297_j_();
    }

    public int func_178170_b(ItemStack stack) {
        return func_75219_a();
    }
}
