/*
 * Defines a structure block variant whose tile entity is TileEntityBetterStructure. The
 * constructor also stores a lazily built block item in a shared static field.
 */
package com.pelnotec.better_structure;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.StructureBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Rarity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.util.Lazy;

public class BlockBetterStructure extends StructureBlock {

    /**
     * This is static and is reassigned by every constructor call, so it holds the supplier from
     * the most recently built block. The BlockItem is only created on the first get.
     */
    public static Lazy<Item> ITEM;

    public BlockBetterStructure() {
        super(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_197656_x)
                .func_235861_h_()
                .func_200948_a(-1.0F, 3600000.0F)
                .func_222380_e()
        );
        ITEM = Lazy.of(() -> new BlockItem(this,
                new Item.Properties().func_200916_a(ItemGroup.field_78031_c).func_208103_a(Rarity.EPIC)));
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader reader) {
        // Each call returns a new TileEntityBetterStructure, so placed blocks use its corner
        // search and save logic.
        return new TileEntityBetterStructure();
    }

}
