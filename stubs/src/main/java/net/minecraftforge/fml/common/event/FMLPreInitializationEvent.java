// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
