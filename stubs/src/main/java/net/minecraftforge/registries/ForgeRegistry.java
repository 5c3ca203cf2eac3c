// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * The one item registry, behind Item.field_150901_e, GameRegistry and ForgeRegistries.ITEMS.
 */
public class ForgeRegistry {
    private final Map<ResourceLocation, Item> items = new LinkedHashMap<>();

    public Item getValue(ResourceLocation name) {
        return items.get(name);
    }

    public Item func_82594_a(String name) {
        return getValue(new ResourceLocation(name));
    }

    public void register(Item item) {
        items.put(item.getRegistryName(), item);
    }

    public void registerAll(Item... values) {
        for (Item item : values)
            register(item);
    }

    public void clear() {
        items.clear();
    }
}
