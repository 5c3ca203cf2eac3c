// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
