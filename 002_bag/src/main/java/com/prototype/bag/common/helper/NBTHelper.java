package com.prototype.bag.common.helper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class NBTHelper {
    /**
     * The stack's tag compound, created and set on the stack when it has none.
     */
    public static NBTTagCompound getOrInitTagCompound(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        return nbt;
    }

    /**
     * The compound under key, created and stored when it is missing.
     */
    public static NBTTagCompound getOrInitTagCompound(NBTTagCompound nbt, String key) {
        if (!nbt.func_150297_b(key, 10)) {
            nbt.func_74782_a(key, new NBTTagCompound());
        }
        return nbt.func_74775_l(key);
    }
}
