/*
 * Declares the Forge mod entry class under the MOD_ID string.
 */
package com.pelnotec.better_structure;

import net.minecraftforge.fml.common.Mod;

@Mod(BetterStructure.MOD_ID)
public class BetterStructure {

    public static final String MOD_ID = "better_structure";
}
