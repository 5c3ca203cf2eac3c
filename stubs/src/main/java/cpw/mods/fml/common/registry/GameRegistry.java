// Stand-in of the host game (stubs/), not its real code.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
    public static void registerItem(Item item, String name) {
        Item.field_150901_e.register(item.setRegistryName(name));
    }
}
