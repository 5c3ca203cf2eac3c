/*
 * Base item for every bag type. The BagType passed to the constructor names the item and fixes how
 * many slots its contents have. Each stack of it gets a BagItemHandler through initCapabilities,
 * so the contents are read and written through that handler rather than through fields on the
 * item. Right-clicks are forwarded to the proxy held by BagMod, and the tooltip adds a translated
 * line built from the type's size.
 */
package com.prototype.bag.common.item;

import com.prototype.bag.BagMod;
import com.prototype.bag.common.BagType;
import com.prototype.bag.common.item.capability.BagItemHandler;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class ItemBag extends Item {
    private final BagType type;

    public ItemBag(BagType type) {
        this.type = type;
        this.setRegistryName(type.getName());
        this.func_77655_b(type.getName());
        this.func_77637_a(CreativeTabs.field_78040_i);
        this.func_77625_d(1);
    }

    @Override
    @Nonnull
    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        // A new handler is built for each stack. It reads the stack's tag on every slot access, so
        // no contents are cached at this level.
        return new BagItemHandler(stack);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Delegates to the proxy held by BagMod, which decides the result of this right-click.
        return BagMod.proxy.onItemRightClick(world, player, hand);
    }

    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(itemStack, world, tooltip, flag);

        // The bag's slot count is passed as the format argument of the translation key.
        tooltip.add(I18n.func_135052_a("item.bag.tooltip", this.getType().getSize()));
    }

    public BagType getType() {
        return this.type;
    }

    @Nullable
    @Override
    public NBTTagCompound getNBTShareTag(ItemStack stack) {
        return super.getNBTShareTag(stack);
    }
}
