/*
 * Background texture per tier in the mod's resource domain; the GUI entries point to these, for
 * example GOLD to textures/gui/goldcontainer.png.
 */
package com.prototype.bag.common;

import com.prototype.bag.Reference;

import net.minecraft.util.ResourceLocation;

public enum ResourceList
{
	SILVER(new ResourceLocation(Reference.MOD_ID, "textures/gui/silvercontainer.png")),
	GOLD(new ResourceLocation(Reference.MOD_ID, "textures/gui/goldcontainer.png")),
	DIAMOND(new ResourceLocation(Reference.MOD_ID, "textures/gui/diamondcontainer.png"));

	public final ResourceLocation location;

	ResourceList(ResourceLocation location)
	{
		this.location = location;
	}
}
