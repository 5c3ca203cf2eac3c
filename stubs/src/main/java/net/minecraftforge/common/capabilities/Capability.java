// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
