/*
 * Each bag tier's registry name, slot count, slots per row and screen layout; ContainerBag builds
 * its slot grid from these.
 */
package com.prototype.bag.common;

public enum BagType
{
	SILVER("silver_bag", 9 * 6, 9, GUI.SILVER),
	GOLD("gold_bag", 9 * 9, 9, GUI.GOLD),
	DIAMOND("diamond_bag", 9 * 12, 12, GUI.DIAMOND);

	private final String name;
	private final int    size;
	private final int    rowLength;
	public final  GUI    gui;

	BagType(String name, int size, int rowLength, GUI gui)
	{
		this.name = name;
		this.size = size;
		this.rowLength = rowLength;
		this.gui = gui;
	}

	public String getName()
	{
		return this.name;
	}

	public int getSize()
	{
		return this.size;
	}

	/**
	 * Integer division, so size must be a multiple of rowLength; DIAMOND gives 108 / 12 = 9 rows,
	 * SILVER 54 / 9 = 6.
	 */
	public int getRowCount()
	{
		return this.size / this.rowLength;
	}

	public int getRowLength()
	{
		return this.rowLength;
	}
}
