// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
