/*
 * Registers one block, its item and its tile entity type under the same NAME, from three static
 * listeners on the mod event bus. The block listener stores the new block in BLOCK, and the tile
 * entity listener reads it back as the type's valid block, so block registration must run first.
 * BLOCK and TILE stay null until their events have fired.
 */
package com.pelnotec.better_structure;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BetterStructure.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegistryHandler {

    public static Block BLOCK;
    public static TileEntityType<TileEntityBetterStructure> TILE;

    private static final ResourceLocation NAME = new ResourceLocation(BetterStructure.MOD_ID + ":better_structure_block");

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        BLOCK = new BlockBetterStructure().setRegistryName(NAME);
        event.getRegistry().register(BLOCK);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // BlockBetterStructure.ITEM builds its BlockItem now that the block exists.
        event.getRegistry().register(BlockBetterStructure.ITEM.get().setRegistryName(NAME));
    }

    @SubscribeEvent
    public static void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event) {
        // BLOCK must already be set here, which the blocks-first event order ensures.
        TILE = TileEntityType.Builder.func_223042_a(TileEntityBetterStructure::new, BLOCK).func_206865_a(null);
        event.getRegistry().register(TILE.setRegistryName(NAME));
    }
}
