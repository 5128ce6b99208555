// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block;

import net.minecraft.state.Property;
import net.minecraft.state.properties.StructureMode;
import net.minecraft.tileentity.StructureBlockTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class StructureBlock extends Block {
    /**
     * The default state here has no mode; the game's has one.
     */
    public static final Property<StructureMode> field_185587_a = new Property<>();

    public StructureBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    public TileEntity func_196283_a_(IBlockReader reader) {
        return new StructureBlockTileEntity();
    }
}
