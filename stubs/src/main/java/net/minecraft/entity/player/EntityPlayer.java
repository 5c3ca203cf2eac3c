// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer {
    public final World field_70170_p;
    public final InventoryPlayer field_71071_by;
    public Container field_71070_bK;

    public EntityPlayer(World world, InventoryPlayer inventory) {
        this.field_70170_p = world;
        this.field_71071_by = inventory;
    }

    public ItemStack func_184614_ca() {
        return field_71071_by.func_70448_g();
    }

    /**
     * The hand is ignored and the main-hand stack always comes back, unlike the game, where the
     * off hand yields the off-hand stack.
     */
    public ItemStack func_184586_b(EnumHand hand) {
        return func_184614_ca();
    }

    /**
     * The server opens the mod's container; on a client game the client player gets its screen.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.handlers.get(mod);
        Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
        Minecraft mc = Minecraft.func_71410_x();
        if (container == null)
            return;
        field_71070_bK = container;
        if (mc.field_71439_g != null)
            mc.field_71462_r = (Gui) handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71439_g.field_70170_p, x, y, z);
    }
}
