/*
 * Base proxy for both sides. During pre-init it registers itself as the mod's GUI handler. During
 * post-init it loads a bag item blacklist from config/bag.cfg into a static set. Its GUI factories
 * return null, and its interaction check and right-click result are permissive defaults that
 * subclasses can override. The blacklist stays null until postInit has run.
 */
package com.prototype.bag.common.proxy;

import com.google.common.collect.ImmutableSet;
import com.prototype.bag.BagMod;
import com.prototype.bag.common.container.ContainerBag;

import java.io.File;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class Proxy implements IGuiHandler {
    /**
     * Static, so it can be read without a proxy instance. postInit replaces it as a whole with an
     * immutable set.
     */
    public static Set<Item> blacklist;

    public void preInit(FMLPreInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(BagMod.INSTANCE, this);
    }

    public void postInit(FMLPostInitializationEvent event) {
        // The path is relative to the process working directory, not to the config directory that
        // the pre-init event supplies.
        Configuration configuration = new Configuration(new File("./config", "bag.cfg"));
        configuration.load();

        String[] def = {"minecraft:apple"};
        // If the key is missing, the default list is written into the configuration. hasChanged
        // then reports true, so the file gets saved.
        String[] strings = configuration.getStringList("blacklist", Configuration.CATEGORY_GENERAL, def, "Blacklist items for Bag");

        if (configuration.hasChanged()) {
            configuration.save();
        }

        ImmutableSet.Builder<Item> builder = ImmutableSet.builder();

        for (String key : strings) {
            // An id without a namespace resolves under "minecraft". For example, "apple" becomes
            // minecraft:apple.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(key));
            // Entries whose lookup returns null are skipped, so an unknown id does not stop the
            // remaining ones from loading.
            if (item != null) {
                builder.add(item);
            }
        }

        Proxy.blacklist = builder.build();
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    public boolean canInteractWith(ContainerBag containerBag, EntityPlayer player, int index) {
        return true;
    }

    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        // Succeeds with the unchanged held stack, so the base class does nothing beyond consuming
        // the click.
        return ActionResult.newResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
