// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP
}
