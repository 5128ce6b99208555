// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151573_f = new Material();
}
