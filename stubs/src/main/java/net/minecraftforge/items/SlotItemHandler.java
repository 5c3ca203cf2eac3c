// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.items;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;

/**
 * Only the base of the mod's own slot, which reads and writes through its handler itself.
 */
public class SlotItemHandler extends Slot {
    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new InventoryBasic("[Null]", true, 0), index, x, y);
    }
}
