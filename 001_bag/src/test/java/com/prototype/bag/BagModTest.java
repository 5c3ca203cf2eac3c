/*
 * Plays the bag mod through the host Game by text commands and checks the shared player inventory,
 * the open container, the client screen and bag.cfg. Each test starts a fresh Game with start, on
 * the client or the dedicated-server side. Most tests begin from open(), so their container slot
 * numbers follow the silver bag layout. Stored stacks are read back from the bag item's tag
 * through bagTag.
 */
package com.prototype.bag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableSet;
import com.prototype.bag.common.container.ContainerBag;
import com.prototype.bag.common.item.ItemSilverBag;
import com.prototype.bag.common.proxy.Proxy;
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
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each use of a bag played through the host game. Container slots of a silver bag: 0-53 the bag,
 * 54-80 inventory 9-35, 81-89 the hotbar.
 */
class BagModTest
{
	static final File CONFIG = new File("./config", "bag.cfg");

	Game            game;
	InventoryPlayer inventory;

	/**
	 * Each test begins without bag.cfg, so the first load writes the default, and a test that
	 * needs its own text writes it before calling start.
	 */
	@BeforeEach
	void removeConfig()
	{
		CONFIG.delete();
	}

	/**
	 * Replaces game and inventory, so a second start in one test begins with a new player, no open
	 * container and no screen.
	 */
	void start(boolean client, String... commands) throws Exception
	{
		this.game = new Game("com.prototype.bag.BagMod", client);
		this.inventory = this.game.player.field_71071_by;
		run(commands);
	}

	/**
	 * Commands are split on single spaces, run in order, and their outputs are joined.
	 */
	String run(String... commands) throws Exception
	{
		StringBuilder out = new StringBuilder();
		for (String command : commands)
			out.append(this.game.run(command.split(" ")));
		return out.toString();
	}

	/**
	 * A silver bag in hotbar slot 0, ten sticks in inventory slot 9, and the bag opened.
	 */
	ContainerBag open() throws Exception
	{
		start(true, "give 0 bag:silver_bag", "give 9 minecraft:stick 10", "use");
		// field_71070_bK is the player's open container; it is null when use opened nothing.
		return (ContainerBag) this.game.player.field_71070_bK;
	}

	NBTTagCompound bagTag()
	{
		// Hotbar slot 0's tag; the tests expect null once the last stack leaves the bag.
		return this.inventory.func_70301_a(0).func_77978_p();
	}

	@Test
	void loadRegistersBagsAndGuiHandlerAndWritesTheDefaultConfig() throws Exception
	{
		start(false);
		assertTrue(Item.field_150901_e.func_82594_a("bag:silver_bag") instanceof ItemSilverBag);
		assertEquals("bag:diamond_bag", Item.field_150901_e.func_82594_a("bag:diamond_bag").getRegistryName().toString());
		assertSame(BagMod.proxy, NetworkRegistry.INSTANCE.handlers.get(BagMod.instance));
		// The default blacklist names an item of a mod that is not loaded here, so the parsed
		// blacklist on the next line stays empty.
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").contains("S:blacklist <\n        appliedenergistics2:item.ItemBasicStorageCell.1k\n"));
		assertTrue(Proxy.blacklist.isEmpty());
	}

	@Test
	void configIsReadAndItsRegisteredNamesAreRefused() throws Exception
	{
		CONFIG.getParentFile().mkdirs();
		String text = "general {\n    S:blacklist <\n        minecraft:apple\n        nomod:nothing\n     >\n}\n";
		Files.write(CONFIG.toPath(), text.getBytes("UTF-8"));
		// The apples sit in inventory slot 9, container slot 54: shift 54 tries to move them into
		// the bag, click 54 picks them up and click 3 tries to drop them in bag slot 3; both are
		// refused, so the bag tag stays null and the apples stay on the cursor.
		start(true, "give 0 bag:silver_bag", "give 9 minecraft:apple 5", "use", "shift 54", "click 54", "click 3");
		// nomod:nothing names no registered item and is dropped, leaving only the apple.
		assertEquals(ImmutableSet.of(Item.field_150901_e.func_82594_a("minecraft:apple")), Proxy.blacklist);
		// Reading the file leaves its text exactly as written.
		assertEquals(text, new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
		assertNull(bagTag());
		assertEquals("minecraft:apple x5", this.inventory.func_70445_o().toString());
	}

	@Test
	void itemShowsNameTabTooltipAndShareTagOnTheServerOnly() throws Exception
	{
		start(true, "give 0 bag:silver_bag", "give 1 bag:gold_bag", "give 2 bag:diamond_bag");
		assertTrue(run("show").startsWith("held: Silver Bag (bag:silver_bag x1), stack limit 1, tab tools, share tag false"));
		assertTrue(run("show").contains("tooltip: 54 slots"));
		// Silver, gold and diamond bags report 54, 81 and 108 slots.
		assertTrue(run("select 1", "show").contains("Gold Bag (bag:gold_bag x1), stack limit 1, tab tools, share tag false, item handler none\ntooltip: 81 slots"));
		assertTrue(run("select 2", "show").contains("tooltip: 108 slots"));
		// The same bag on a dedicated-server load reports share tag true, against false in the
		// client game.
		start(false, "give 0 bag:silver_bag");
		assertTrue(run("show").contains("share tag true"));
	}

	@Test
	void useOpensTheContainerAndTheGuiOnlyForASingleHeldBag() throws Exception
	{
		ContainerBag container = open();
		// 54 bag slots, 27 inventory slots and 9 hotbar slots make 90.
		assertEquals(54 + 27 + 9, container.field_75151_b.size());
		GuiBag gui = (GuiBag) Minecraft.func_71410_x().field_71462_r;
		assertEquals(184, gui.field_146999_f);
		assertEquals(202, gui.field_147000_g);

		// A stack of two bags opens nothing.
		start(true, "give 0 bag:silver_bag 2", "use");
		assertNull(this.game.player.field_71070_bK);
		// A gold bag on a dedicated server gives 81 + 36 = 117 slots and no screen, since there is
		// no client.
		start(false, "give 4 bag:gold_bag", "select 4", "use");
		assertEquals(81 + 36, this.game.player.field_71070_bK.field_75151_b.size());
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}

	@Test
	void storedStacksLiveInTheBagTagAndComeBackAfterReopening() throws Exception
	{
		open();
		run("click 54", "click 3");
		// Each stored stack lives under items_ plus its bag slot number.
		assertEquals("{items_3:{id:\"minecraft:stick\",Count:10b}}", bagTag().toString());
		// Button 1 on a stack of 10 takes half: 5 go to the cursor and 5 stay.
		run("click 3 1");
		assertEquals(5, bagTag().func_74775_l("items_3").func_74771_c("Count"));
		assertEquals("minecraft:stick x5", this.inventory.func_70445_o().toString());
		// The first click puts the 5 back (10), the second picks all 10 up, leaving the bag empty.
		run("click 3", "click 3");
		assertNull(bagTag());
		// The sticks are placed in slot 7, the container is closed and the bag reopened; show must
		// list them again.
		run("click 7", "close", "use");
		assertTrue(run("show").contains("  slot 7: minecraft:stick x10\n"));
	}

	@Test
	void shiftClickMovesBetweenBagAndPlayerAndStaysWithoutRoom() throws Exception
	{
		open();
		// The 10 sticks in inventory slot 9 go to the first bag slot, 0.
		run("shift 54");
		assertEquals(10, bagTag().func_74775_l("items_0").func_74771_c("Count"));
		// Shifting them back out puts them in inventory slot 8, the last hotbar slot.
		run("shift 0");
		assertNull(bagTag());
		assertEquals("minecraft:stick x10", this.inventory.func_70301_a(8).toString());

		// Inventory slots 1-35 are then filled with 64 apples, and slot 8 is overwritten with 60
		// sticks, so the only room for sticks is 4 in slot 8: shifting 10 out moves 4 and leaves
		// 6, and a second shift finds no room and keeps 6.
		run("shift 89");
		for (int slot = 1; slot < 36; slot++)
			run("give " + slot + " minecraft:apple 64");
		run("give 8 minecraft:stick 60", "shift 0");
		assertEquals(6, bagTag().func_74775_l("items_0").func_74771_c("Count"));
		assertEquals("minecraft:stick x64", this.inventory.func_70301_a(8).toString());
		run("shift 0");
		assertEquals(6, bagTag().func_74775_l("items_0").func_74771_c("Count"));
	}

	@Test
	void bagsTheOpenBagsSlotAndClickedBagsAreLocked() throws Exception
	{
		ContainerBag container = open();
		// Swapping the gold bag into bag slot 3, clicking the two held bags and swapping the open
		// bag out with hotbar key 0 must each leave everything in place, as the asserts below
		// check.
		run("give 1 bag:gold_bag", "swap 3 1", "click 82", "click 81", "swap 54 0");
		assertNull(bagTag());
		assertTrue(this.inventory.func_70445_o().func_190926_b());
		assertEquals("minecraft:stick x10", this.inventory.func_70301_a(9).toString());
		assertEquals("bag:gold_bag x1", this.inventory.func_70301_a(1).toString());

		// Picks up the sticks so the open bag's slot can be offered a stack.
		run("click 54");
		assertTrue(container.func_75139_a(81).func_75211_c().func_77973_b() instanceof ItemSilverBag);
		assertFalse(container.func_75139_a(81).func_75214_a(this.inventory.func_70445_o()));
		// Clearing hotbar slot 0 removes the open bag, so the next check closes the container.
		assertTrue(run("clear 0").contains("container closed"));
		// A click through the closed container returns null and the cursor still holds the sticks.
		assertNull(container.func_75144_a(54, 0, 0, this.game.player));
		assertEquals("minecraft:stick x10", this.inventory.func_70445_o().toString());
		assertEquals("no container is open\n", run("click 3"));
	}

	@Test
	void screenshotShowsTheBackgroundAtTheGuiSizeCentred(@TempDir File folder) throws Exception
	{
		open();
		File file = new File(folder, "screen.png");
		run("screenshot " + file);
		BufferedImage image = ImageIO.read(file);
		// For a 427 by 300 screen and a 184 by 202 GUI: left = 243 / 2 = 121 and top = 98 / 2 =
		// 49.
		int left = (427 - 184) / 2, top = (300 - 202) / 2;
		// The two corner pixels of the background must share one colour, and the pixels just
		// beyond its left, right and bottom edges another.
		int[] inside = {image.getRGB(left, top), image.getRGB(left + 183, top + 201)};
		int[] outside = {image.getRGB(left - 1, top), image.getRGB(left + 184, top + 201), image.getRGB(left, top + 202)};
		assertEquals("[-7631989, -7631989]", Arrays.toString(inside));
		assertEquals("[-16777216, -16777216, -16777216]", Arrays.toString(outside));
	}
}
