/*
 * Diamond tier bag; all behavior comes from ItemBag and the given type.
 */
package com.prototype.bag.common.item;

import com.prototype.bag.common.BagType;

public class ItemDiamondBag extends ItemBag
{
	public ItemDiamondBag(BagType type)
	{
		super(type);
	}
}
