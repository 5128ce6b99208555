// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_197656_x = new MaterialColor();
}
