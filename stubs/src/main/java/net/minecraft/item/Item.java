// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.item;

import host.Loader;
import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Carries the members of both generations; the game calls the ones of the loaded mod's.
 */
public class Item {
    public static final ForgeRegistry field_150901_e = ForgeRegistries.ITEMS;

    private String unlocalizedName;
    private ResourceLocation registryName;
    private CreativeTabs tab;
    private int maxStackSize = 64;

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /**
     * The icon name; the host draws no item icons.
     */
    public Item func_111206_d(String textureName) {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    /**
     * A name without a domain gets the mod id that is loading.
     */
    public Item setRegistryName(String name) {
        // An existing registry name is overwritten here; Forge throws when a name is already set.
        this.registryName = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(Loader.modId, name);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        return itemStack;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return ActionResult.newResult(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
    }

    public void func_77624_a(ItemStack itemStack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /**
     * Always true here, whereas the game's Item answers false unless it was marked as drawn full
     * 3D.
     */
    public boolean func_77651_p() {
        return true;
    }

    public NBTTagCompound getNBTShareTag(ItemStack stack) {
        return stack.func_77978_p();
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return null;
    }
}
