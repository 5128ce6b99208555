/*
 * Supplies the client entry point, loaded only in the client environment; its initialization hook
 * performs no work.
 */
package com.pelnotec.better_structure.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Better_structureClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
