/*
 * Screen size in pixels and background texture per tier; ContainerBag centers the player inventory
 * with xSize and anchors it to the bottom with ySize.
 */
package com.prototype.bag.common;

public enum GUI
{
	SILVER(184, 198 + 4, ResourceList.SILVER),
	GOLD(184, 244 + 12, ResourceList.GOLD),
	DIAMOND(238, 256, ResourceList.DIAMOND);

	public final int          xSize;
	public final int          ySize;
	public final ResourceList resource;

	GUI(int xSize, int ySize, ResourceList resource)
	{
		this.xSize = xSize;
		this.ySize = ySize;
		this.resource = resource;
	}
}
