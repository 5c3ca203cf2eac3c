// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.fml.common.network;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        cpw.mods.fml.common.network.NetworkRegistry.INSTANCE.registerGuiHandler(mod, handler);
    }
}
