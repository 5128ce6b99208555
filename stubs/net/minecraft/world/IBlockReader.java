// Minecraft 1.16 stand-in, not the game.
package net.minecraft.world;

public interface IBlockReader {
}
