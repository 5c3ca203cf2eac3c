// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.item;

import host.Loader;
import java.util.Objects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * Serves both generations: the public count of 1.7.10 and the methods of 1.12.2. EMPTY has no
 * item and ignores every write to its count and tag.
 */
public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    public int field_77994_a;
    private final Item item;
    private NBTTagCompound tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.field_77994_a = count;
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public ItemStack(NBTTagCompound nbt) {
        this(Item.field_150901_e.func_82594_a(nbt.func_74779_i("id")), nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10))
            this.tag = nbt.func_74775_l("tag").func_74737_b();
    }

    /**
     * 1.7.10's loader: null when the item is not registered.
     */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack(nbt);
        return stack.func_190926_b() ? null : stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // The id is always written as the registry name string, and no Damage entry is written;
        // 1.7.10 writes a numeric short id, and both generations write Damage.
        nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        if (tag != null)
            nbt.func_74782_a("tag", tag);
        return nbt;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        if (this != field_190927_a)
            field_77994_a = count;
    }

    public void func_190917_f(int count) {
        func_190920_e(field_77994_a + count);
    }

    public void func_190918_g(int count) {
        func_190920_e(field_77994_a - count);
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        if (this != field_190927_a)
            this.tag = tag;
    }

    public ItemStack func_77946_l() {
        if (this == field_190927_a)
            return this;
        ItemStack copy = new ItemStack(item, field_77994_a);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.func_190920_e(Math.min(amount, field_77994_a));
        func_190918_g(split.field_77994_a);
        return split;
    }

    /**
     * Same item, count and tag; null and empty stacks are equal to each other.
     */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        boolean noA = a == null || a.func_190926_b(), noB = b == null || b.func_190926_b();
        if (noA || noB)
            return noA == noB;
        return a.item == b.item && a.field_77994_a == b.field_77994_a && Objects.equals(a.tag, b.tag);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    /**
     * Only the translated item name is returned; the game first uses a custom name from the
     * stack's display tag when one is present.
     */
    public String func_82833_r() {
        return Loader.translate(item.func_77658_a() + ".name");
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : item.getRegistryName() + " x" + field_77994_a;
    }
}
