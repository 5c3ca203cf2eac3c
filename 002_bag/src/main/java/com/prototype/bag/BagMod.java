/*
 * Mod entry point for the newer Forge loader: the loader injects INSTANCE and the side's proxy,
 * then preInit and postInit each pass their event unchanged to that proxy, where the mod's setup
 * is reached.
 */
package com.prototype.bag;

import com.prototype.bag.common.proxy.Proxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.MOD_VERSION)
public class BagMod {
    @Mod.Instance(Reference.MOD_ID)
    public static BagMod INSTANCE;

    /**
     * A client game loads ClientProxy and a dedicated server ServerProxy; the tests expect this
     * proxy registered as the GUI handler for INSTANCE.
     */
    @SidedProxy(clientSide = "com.prototype.bag.side.client.proxy.ClientProxy", serverSide = "com.prototype.bag.side.server.proxy.ServerProxy")
    public static Proxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
