// Minecraft 1.16 stand-in, not the game.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78031_c = new ItemGroup();
}
