/*
 * Mod identity constants; MOD_ID namespaces texture paths and item icon names.
 */
package com.prototype.bag;

public class Reference
{
	public static final String MOD_ID = "bag";
	public static final String MOD_NAME = "Bag";
	public static final String MOD_VERSION = "1.0";
}
