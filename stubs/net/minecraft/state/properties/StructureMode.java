// Minecraft 1.16 stand-in, not the game.
package net.minecraft.state.properties;

public enum StructureMode {
    SAVE, LOAD, CORNER, DATA
}
