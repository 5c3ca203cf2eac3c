// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.fml.common.network;

/**
 * The same two methods as 1.7.10's, so one registry serves both generations.
 */
public interface IGuiHandler extends cpw.mods.fml.common.network.IGuiHandler {
}
