// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Blocks {
    /**
     * The game gives air and structure_void subclasses of their own.
     */
    public static final Block AIR = new Block(new AbstractBlock.Properties()).setRegistryName(new ResourceLocation("air"));
    public static final Block field_185779_df = new StructureBlock(new AbstractBlock.Properties()).setRegistryName(new ResourceLocation("structure_block"));
    public static final Block field_189881_dj = new Block(new AbstractBlock.Properties()).setRegistryName(new ResourceLocation("structure_void"));
}
