// Minecraft 1.16 stand-in, not the game.
package net.minecraft.item;

public enum Rarity {
    EPIC
}
