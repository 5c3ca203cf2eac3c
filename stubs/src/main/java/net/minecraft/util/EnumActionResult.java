// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS
}
