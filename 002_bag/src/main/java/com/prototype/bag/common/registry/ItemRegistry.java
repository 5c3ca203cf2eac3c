/*
 * Holds one item instance per bag type and registers them with Forge through static handlers that
 * the event bus subscription finds. The item registry event adds all three instances. On the
 * client, the model event binds each one to an inventory model named after its registry name.
 * Because the instances are static finals, they are created when the class first loads, before
 * either event fires.
 */
package com.prototype.bag.common.registry;

import com.prototype.bag.Reference;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.item.ItemBag;
import com.prototype.bag.common.item.ItemDiamondBag;
import com.prototype.bag.common.item.ItemGoldBag;
import com.prototype.bag.common.item.ItemSilverBag;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = Reference.MOD_ID)
public final class ItemRegistry {
    public static final ItemBag SILVER_BAG = new ItemSilverBag(BagType.SILVER);
    public static final ItemBag GOLD_BAG = new ItemGoldBag(BagType.GOLD);
    public static final ItemBag DIAMOND_BAG = new ItemDiamondBag(BagType.DIAMOND);

    @SubscribeEvent
    public static void onItemRegistry(RegistryEvent.Register<Item> event) {
        // The registry names come from each BagType through the ItemBag constructor, so two types
        // sharing a name would collide here.
        event.getRegistry().registerAll(SILVER_BAG, GOLD_BAG, DIAMOND_BAG);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerModels(ModelRegistryEvent event) {
        // This runtime side check adds to the side annotation, so models are bound only when
        // running as a client.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            registerModel(SILVER_BAG);
            registerModel(GOLD_BAG);
            registerModel(DIAMOND_BAG);
        }
    }

    @SideOnly(Side.CLIENT)
    public static void registerModel(Item item) {
        // Binds metadata 0 only, to the inventory variant of a model located at the item's
        // registry name.
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
