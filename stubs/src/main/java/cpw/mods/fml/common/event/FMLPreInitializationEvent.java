// Stand-in of the host game (stubs/), not its real code.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
