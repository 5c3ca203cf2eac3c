// Stand-in of the host game (stubs/), not its real code.
package cpw.mods.fml.common;

import host.Loader;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return Loader.client ? Side.CLIENT : Side.SERVER;
    }
}
