// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.fml.common.registry;

import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
    public static final ForgeRegistry ITEMS = new ForgeRegistry();
}
