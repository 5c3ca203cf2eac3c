// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * One click implementation for both generations: 1.7.10's mode 0/1/2 are PICKUP, QUICK_MOVE and
 * SWAP. A legacy click hands null, not EMPTY, to the mod's slots for nothing.
 */
public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    private boolean legacy;

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int id) {
        return field_75151_b.get(id);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int id) {
        return ItemStack.field_190927_a;
    }

    protected void func_75133_b(int id, int button, boolean flag, EntityPlayer player) {
        func_75144_a(id, button, 1, player);
    }

    public ItemStack func_75144_a(int id, int button, int mode, EntityPlayer player) {
        // Only modes 0 to 2 map to a ClickType here, so any higher mode throws, while 1.7.10 also
        // defines clone, throw, drag and double-click modes.
        return click(id, button, ClickType.values()[mode], player, true);
    }

    public ItemStack func_184996_a(int id, int button, ClickType type, EntityPlayer player) {
        return click(id, button, type, player, false);
    }

    private ItemStack click(int id, int button, ClickType type, EntityPlayer player, boolean legacy) {
        // func_75135_a, called back from the mod's func_82846_b, needs to know the generation.
        this.legacy = legacy;
        ItemStack none = legacy ? null : ItemStack.field_190927_a;
        if (id < 0 || id >= field_75151_b.size())
            return none;
        Slot slot = func_75139_a(id);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack here = InventoryBasic.orEmpty(slot.func_75211_c()), cursor = inventory.func_70445_o();
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.func_82869_a(player))
                return none;
            ItemStack moved = InventoryBasic.orEmpty(func_82846_b(player, id));
            // 1.7.10 retries once through func_75133_b; 1.12.2 repeats while the same item stays.
            if (legacy && !moved.func_190926_b() && InventoryBasic.orEmpty(slot.func_75211_c()).func_77973_b() == moved.func_77973_b())
                func_75133_b(id, button, true, player);
            while (!legacy && !moved.func_190926_b() && InventoryBasic.orEmpty(slot.func_75211_c()).func_77973_b() == moved.func_77973_b())
                moved = InventoryBasic.orEmpty(func_82846_b(player, id));
            return none;
        }
        if (type == ClickType.SWAP) {
            ItemStack hotbar = inventory.func_70301_a(button);
            if (!here.func_190926_b() && !slot.func_82869_a(player) || !hotbar.func_190926_b() && !slot.func_75214_a(hotbar))
                return none;
            slot.func_75215_d(hotbar.func_190926_b() ? none : hotbar);
            inventory.func_70299_a(button, here);
            return none;
        }
        if (here.func_190926_b()) {
            if (!cursor.func_190926_b() && slot.func_75214_a(cursor))
                slot.func_75215_d(cursor.func_77979_a(Math.min(button == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor))));
        } else if (slot.func_82869_a(player)) {
            if (cursor.func_190926_b())
                cursor = slot.func_75209_a(button == 0 ? here.func_190916_E() : (here.func_190916_E() + 1) / 2);
            else if (slot.func_75214_a(cursor) && ItemHandlerHelper.canItemStacksStack(cursor, here)) {
                int amount = Math.min(button == 0 ? cursor.func_190916_E() : 1, room(slot, cursor, here));
                if (amount > 0) {
                    cursor.func_190918_g(amount);
                    here.func_190917_f(amount);
                }
            } else if (slot.func_75214_a(cursor) && cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                slot.func_75215_d(cursor);
                cursor = here;
            }
        }
        inventory.func_70437_b(cursor);
        slot.func_75218_e();
        // Every click returns nothing (null for legacy, EMPTY otherwise), whereas the game's click
        // returns a copy of what the clicked slot held.
        return none;
    }

    private static int room(Slot slot, ItemStack stack, ItemStack here) {
        return Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - here.func_190916_E();
    }

    /**
     * Fills stacks of the same item first, then empty slots (in 1.12.2 only those that accept the
     * stack), each up to the stack's and the slot's limit.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        for (int pass = 0; pass < 2; pass++)
            for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && i >= start && i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack here = InventoryBasic.orEmpty(slot.func_75211_c());
                int amount = Math.min(stack.func_190916_E(), room(slot, stack, here));
                if (amount <= 0 || (pass == 0 ? !ItemHandlerHelper.canItemStacksStack(stack, here) : !here.func_190926_b() || !legacy && !slot.func_75214_a(stack)))
                    continue;
                if (pass == 0) {
                    here.func_190917_f(amount);
                    stack.func_190918_g(amount);
                    slot.func_75218_e();
                } else
                    slot.func_75215_d(stack.func_77979_a(amount));
                merged = true;
            }
        return merged;
    }
}
