// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.client.model;

import host.Loader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> models = new HashMap<>();

    /**
     * The item model must be there: assets/<domain>/models/item/<path>.json.
     */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Loader.resource(model.func_110624_b(), "models/item/" + model.func_110623_a() + ".json");
        models.put(item, model);
    }
}
