/*
 * Registers the mod's common entry point, whose initialization hook does nothing.
 */
package com.pelnotec.better_structure;

import net.fabricmc.api.ModInitializer;

public class Better_structure implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
