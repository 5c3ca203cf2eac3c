/*
 * Holds the mod's identifier, display name and version as shared string constants.
 */
package com.prototype.bag;

public class Reference {
    public static final String MOD_ID = "bag";
    public static final String MOD_NAME = "§6Borealis§9 | §bBag";
    public static final String MOD_VERSION = "1.0";
}
