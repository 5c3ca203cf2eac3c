/*
 * Drives the capability-based bag through the host Game, then calls the bag's item handler
 * directly. Tests share game and inventory, which each start replaces, and bag.cfg, which
 * removeConfig deletes before every test; a second start in one test reads whatever the first load
 * or the test left in the file. Stored stacks live in the bag's Items compound under their slot
 * number, which items() returns.
 */
package com.prototype.bag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableSet;
import com.prototype.bag.common.container.ContainerBag;
import com.prototype.bag.common.item.capability.BagItemHandler;
import com.prototype.bag.common.proxy.Proxy;
import com.prototype.bag.common.registry.ItemRegistry;
import com.prototype.bag.side.client.gui.GuiBag;

import cpw.mods.fml.common.network.NetworkRegistry;

import host.Game;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each use of a bag played through the host game, then the item handler rules. Container slots of a
 * silver bag: 0-53 the bag, 54-80 inventory 9-35, 81-89 the hotbar.
 */
class BagModTest {
    static final File CONFIG = new File("./config", "bag.cfg");

    Game game;
    InventoryPlayer inventory;

    @BeforeEach
    void removeConfig() {
        // Lets each test's first load write the default config.
        CONFIG.delete();
    }

    void start(boolean client, String... commands) throws Exception {
        game = new Game("com.prototype.bag.BagMod", client);
        inventory = game.player.field_71071_by;
        run(commands);
    }

    /**
     * Commands are split on single spaces, run in order, and their outputs are joined.
     */
    String run(String... commands) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String command : commands)
            out.append(game.run(command.split(" ")));
        return out.toString();
    }

    /**
     * A silver bag in hotbar slot 0, ten sticks in inventory slot 9, and the bag opened.
     */
    ContainerBag open() throws Exception {
        start(true, "give 0 bag:silver_bag", "give 9 minecraft:stick 10", "use");
        return (ContainerBag) game.player.field_71070_bK;
    }

    /**
     * Assumes hotbar slot 0 holds a bag whose tag exists; the Items compound stays, empty, after
     * the last stack leaves, so emptiness shows as {}.
     */
    NBTTagCompound items() {
        return inventory.func_70301_a(0).func_77978_p().func_74775_l("Items");
    }

    /**
     * A name with no domain resolves in the minecraft domain, as item("stick") below relies on.
     */
    Item item(String name) {
        return ForgeRegistries.ITEMS.func_82594_a(name);
    }

    @Test
    void loadRegistersBagsModelsOnTheClientOnlyAndTheConfig() throws Exception {
        start(true);
        assertSame(ItemRegistry.SILVER_BAG, item("bag:silver_bag"));
        assertSame(ItemRegistry.DIAMOND_BAG, item("bag:diamond_bag"));
        assertSame(BagMod.proxy, NetworkRegistry.INSTANCE.handlers.get(BagMod.INSTANCE));
        // A client load registers the gold bag's inventory model.
        assertEquals("bag:gold_bag#inventory", ModelLoader.models.get(ItemRegistry.GOLD_BAG).toString());
        // The default config blacklists the apple, and the next line checks that it was written.
        assertEquals(ImmutableSet.of(item("minecraft:apple")), Proxy.blacklist);
        assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").contains("S:blacklist <\n        minecraft:apple\n     >"));

        // A server load with hand-written text: stick without a domain becomes minecraft:stick,
        // nomod:nothing is dropped, no model is registered and the file is left as written.
        String text = "general {\n    S:blacklist <\n        stick\n        nomod:nothing\n     >\n}\n";
        Files.write(CONFIG.toPath(), text.getBytes("UTF-8"));
        start(false);
        assertSame(ItemRegistry.GOLD_BAG, item("bag:gold_bag"));
        assertTrue(ModelLoader.models.isEmpty());
        assertEquals(ImmutableSet.of(item("minecraft:stick")), Proxy.blacklist);
        assertEquals(text, new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
    }

    @Test
    void itemShowsNameTabTooltipAndItsHandler() throws Exception {
        start(true, "give 0 bag:diamond_bag");
        // On the client, show reports the model and the bag's item handler class.
        assertTrue(run("show").startsWith("held: Diamond Bag (bag:diamond_bag x1), stack limit 1, tab tools, model bag:diamond_bag#inventory,"
                + " item handler BagItemHandler\ntooltip: 108 slots\n"));
    }

    @Test
    void useOpensTheContainerAndTheGuiOnlyForABag() throws Exception {
        ContainerBag container = open();
        // 54 bag slots, 27 inventory slots and 9 hotbar slots make 90.
        assertEquals(54 + 27 + 9, container.field_75151_b.size());
        GuiBag gui = (GuiBag) Minecraft.func_71410_x().field_71462_r;
        assertEquals(184, gui.field_146999_f);
        assertEquals(202, gui.field_147000_g);

        // A held item that is not a bag opens nothing.
        start(true, "give 0 minecraft:stick", "use");
        assertNull(game.player.field_71070_bK);
        // A gold bag on a dedicated server gives 81 + 36 = 117 slots and no screen.
        start(false, "give 3 bag:gold_bag", "select 3", "use");
        assertEquals(81 + 36, game.player.field_71070_bK.field_75151_b.size());
        assertNull(Minecraft.func_71410_x().field_71462_r);
    }

    @Test
    void storedStacksLiveUnderTheirSlotKeyAndComeBackAfterReopening() throws Exception {
        open();
        run("click 54", "click 3");
        // The key is the bare slot number.
        assertEquals("{3:{id:\"minecraft:stick\",Count:10b}}", items().toString());
        // Button 1 on 10 sticks takes half: 5 to the cursor, 5 stay.
        run("click 3 1");
        assertEquals(5, items().func_74775_l("3").func_74771_c("Count"));
        // Putting the 5 back and picking all 10 up leaves an empty compound and 10 sticks on the
        // cursor.
        run("click 3", "click 3");
        assertEquals("{}", items().toString());

        // Trace: the 10 cursor sticks go to bag slot 7, click 55 picks up the 100 sticks given to
        // inventory slot 10, and click 8 places them in bag slot 8, which takes 64 and leaves 36
        // on the cursor.
        run("give 10 minecraft:stick 100", "click 7", "click 55", "click 8");
        assertEquals(64, items().func_74775_l("8").func_74771_c("Count"));
        assertEquals("minecraft:stick x36", inventory.func_70445_o().toString());
        // Closing and reopening must show both stored stacks again.
        run("close", "use");
        assertTrue(run("show").contains("  slot 7: minecraft:stick x10\n  slot 8: minecraft:stick x64\n"));
    }

    @Test
    void shiftClickMovesBetweenBagAndPlayerAndStaysWithoutRoom() throws Exception {
        open();
        // The 10 sticks in inventory slot 9 go to bag slot 0.
        run("shift 54");
        assertEquals(10, items().func_74775_l("0").func_74771_c("Count"));
        // Shifting back puts them in inventory slot 8, the last hotbar slot.
        run("shift 0");
        assertEquals("{}", items().toString());
        assertEquals("minecraft:stick x10", inventory.func_70301_a(8).toString());

        // Inventory slots 1-35 are filled with 64 apples, then slot 8 is overwritten with 60
        // sticks, so the only room for sticks is 4 in slot 8: shifting 10 out moves 4 and leaves
        // 6, and the second shift finds no room.
        run("shift 89");
        for (int slot = 1; slot < 36; slot++)
            run("give " + slot + " minecraft:apple 64");
        run("give 8 minecraft:stick 60", "shift 0");
        assertEquals(6, items().func_74775_l("0").func_74771_c("Count"));
        assertEquals("minecraft:stick x64", inventory.func_70301_a(8).toString());
        run("shift 0");
        assertEquals(6, items().func_74775_l("0").func_74771_c("Count"));
    }

    @Test
    void bagsBlacklistedItemsAndTheOpenBagsSlotAreRefused() throws Exception {
        ContainerBag container = open();
        // Puts a gold bag in hotbar 1 and an apple in hotbar 2, then tries to move the gold bag
        // into the bag, move the open bag, and put the apple in with a swap and then a click. The
        // default config blacklists the apple, so the bag stays empty, the apple ends on the
        // cursor and the other stacks stay where they were.
        run("give 1 bag:gold_bag", "give 2 minecraft:apple", "swap 3 1", "swap 54 0", "click 81", "click 82", "swap 5 2", "click 83", "click 4");
        assertEquals("{}", items().toString());
        assertEquals("minecraft:apple x1", inventory.func_70445_o().toString());
        assertEquals("minecraft:stick x10", inventory.func_70301_a(9).toString());
        assertEquals("bag:gold_bag x1", inventory.func_70301_a(1).toString());

        // Returns the apple to hotbar 2 and picks up the sticks so the open bag's slot can be
        // offered a stack.
        run("click 83", "click 54");
        assertFalse(container.func_75139_a(81).func_75214_a(inventory.func_70445_o()));
        // Selecting hotbar 1 moves away from the slot the container opened with, so the next check
        // closes it.
        assertTrue(run("select 1").contains("container closed"));
        // A click through the closed container gives an empty stack and the cursor keeps the
        // sticks.
        assertTrue(container.func_184996_a(3, 0, ClickType.PICKUP, game.player).func_190926_b());
        assertEquals("minecraft:stick x10", inventory.func_70445_o().toString());
        assertEquals("no container is open\n", run("click 3"));
    }

    @Test
    void screenshotShowsTheBackgroundAtTheGuiSizeCentred(@TempDir File folder) throws Exception {
        // The gold bag's GUI is 184 by 256.
        start(true, "give 0 bag:gold_bag", "use");
        File file = new File(folder, "screen.png");
        run("screenshot " + file);
        BufferedImage image = ImageIO.read(file);
        // For a 427 by 300 screen: left = 243 / 2 = 121 and top = 44 / 2 = 22.
        int left = (427 - 184) / 2, top = (300 - 256) / 2;
        // The two corner pixels of the background must share one colour, and the pixels just
        // beyond its left, right and bottom edges another.
        int[] inside = {image.getRGB(left, top), image.getRGB(left + 183, top + 255)};
        int[] outside = {image.getRGB(left - 1, top), image.getRGB(left + 184, top + 255), image.getRGB(left, top + 256)};
        assertEquals("[-7631989, -7631989]", Arrays.toString(inside));
        assertEquals("[-16777216, -16777216, -16777216]", Arrays.toString(outside));
    }

    @Test
    void handlerKeepsLimitsAndRemaindersAndRefusesNestingAndSlotsOutOfRange() throws Exception {
        start(false);
        ItemStack bag = new ItemStack(ItemRegistry.SILVER_BAG, 1), sticks = new ItemStack(item("stick"), 100);
        BagItemHandler handler = (BagItemHandler) bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        // Silver bag slots take at most 64 sticks, so inserting 100 returns 36 whether simulated
        // or not; the simulated insert leaves the slot empty.
        assertEquals(36, handler.insertItem(5, sticks, true).func_190916_E());
        assertTrue(handler.getStackInSlot(5).func_190926_b());
        assertEquals(36, handler.insertItem(5, sticks, false).func_190916_E());
        // Inserting leaves the offered stack at 100.
        assertEquals(100, sticks.func_190916_E());
        assertEquals(64, handler.getStackInSlot(5).func_190916_E());
        ItemStack apple = new ItemStack(item("apple"), 1);
        // An apple does not fit the stick slot, and the very same stack object comes back.
        assertSame(apple, handler.insertItem(5, apple, false));
        // 30 of 64 are extracted, then asking for 64 yields only the remaining 34 and empties the
        // slot, which leaves an empty Items compound in the tag.
        assertEquals(30, handler.extractItem(5, 30, true).func_190916_E());
        assertEquals(30, handler.extractItem(5, 30, false).func_190916_E());
        assertEquals(34, handler.extractItem(5, 64, false).func_190916_E());
        assertEquals("{Items:{}}", bag.func_77978_p().toString());

        // An item whose stack offers an item handler capability, as a bag does.
        Item pouch = new Item() {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
                return new ICapabilityProvider() {
                    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY;
                    }

                    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                        return (T) new ItemStackHandler(1);
                    }
                };
            }
        };
        // Stacks that carry their own item handler, the pouch and another bag, are refused whole:
        // all of the 1 item comes back.
        for (ItemStack refused : new ItemStack[] {new ItemStack(pouch, 1), new ItemStack(ItemRegistry.GOLD_BAG, 1)})
            assertEquals(1, handler.insertItem(0, refused, false).func_190916_E());
        // Slot 54 is one past the last silver bag slot (0-53) and -1 is below the first; both
        // return the apple unchanged, and reading slot 54 gives an empty stack.
        assertSame(apple, handler.insertItem(54, apple, false));
        assertSame(apple, handler.insertItem(-1, apple, false));
        assertTrue(handler.getStackInSlot(54).func_190926_b());
        assertEquals("{Items:{}}", bag.func_77978_p().toString());
    }
}
