/*
 * Loads the mod once through the loader, then checks its registrations and the tile entity's
 * corner detection, NBT reading and saving. Each test builds fresh worlds over the temporary
 * folder and sets up blocks with place. place sets the block before it loads NBT made by nbt into
 * the tile entity the world created.
 */
package com.pelnotec.better_structure;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.StructureBlock;
import net.minecraft.item.BlockItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.StructureMode;
import net.minecraft.tileentity.StructureBlockTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterStructureTest {

    static final BlockPos HERE = new BlockPos(0, 64, 0);

    /**
     * JUnit makes a new one per test method, and each ServerWorld saves structures under it as
     * namespace/structures/name.nbt.
     */
    @TempDir
    Path folder;

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for the class, since the registries and RegistryHandler's fields are static
        // and shared by every test.
        ModLoader.main(new String[0]);
    }

    // A structure block's NBT: name, mode, then posX to sizeZ where given.
    static CompoundNBT nbt(String name, StructureMode mode, int... posAndSize) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("name", name);
        nbt.func_74778_a("mode", mode.name());
        String[] keys = {"posX", "posY", "posZ", "sizeX", "sizeY", "sizeZ"};
        // Fills keys in order for as many ints as are given, so two ints set only posX and posY;
        // unset keys read as 0, and a seventh int throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < posAndSize.length; i++) {
            nbt.func_74768_a(keys[i], posAndSize[i]);
        }
        return nbt;
    }

    // Places a block as the game would and loads the NBT into its tile entity.
    static StructureBlockTileEntity place(World world, Block block, BlockPos pos, CompoundNBT nbt) {
        // Setting the block makes the tile entity; without one the lookup gives null and the load
        // below throws NullPointerException.
        world.func_180501_a(pos, block.getDefaultState(), 3);
        StructureBlockTileEntity tileEntity = (StructureBlockTileEntity) world.func_175625_s(pos);
        tileEntity.func_230337_a_(world.func_180495_p(pos), nbt);
        return tileEntity;
    }

    static TileEntityBetterStructure placeHere(World world, CompoundNBT nbt) {
        return (TileEntityBetterStructure) place(world, RegistryHandler.BLOCK, HERE, nbt);
    }

    @Test
    void loadingTheModRegistersItsBlockItemAndTileEntityType() {
        ResourceLocation name = new ResourceLocation("better_structure:better_structure_block");
        Block block = assertInstanceOf(BlockBetterStructure.class, ForgeRegistries.BLOCKS.getValue(name));
        assertSame(block, assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(name)).getBlock());
        assertInstanceOf(TileEntityBetterStructure.class, ForgeRegistries.TILE_ENTITIES.getValue(name).create());
    }

    @Test
    void placingTheBlockMakesItsTileEntity() {
        World world = new ServerWorld(folder);
        world.func_180501_a(HERE, RegistryHandler.BLOCK.getDefaultState(), 3);
        assertSame(RegistryHandler.TILE, assertInstanceOf(TileEntityBetterStructure.class, world.func_175625_s(HERE)).func_200662_C());
    }

    @Test
    void detectSetsOffsetAndSizeFromCornersBeyondTheGamesLimits() {
        World world = new ServerWorld(folder);
        TileEntityBetterStructure tileEntity = placeHere(world, nbt("house", StructureMode.SAVE));
        place(world, Blocks.field_185779_df, new BlockPos(-100, 10, 200), nbt("house", StructureMode.CORNER));
        // One corner is the game's structure block and the other is the mod's block.
        place(world, RegistryHandler.BLOCK, new BlockPos(150, 100, -250), nbt("house", StructureMode.CORNER));

        assertTrue(tileEntity.func_184417_l());
        // The box lies strictly between the corners, which span x -100..150, y 10..100 and z
        // -250..200. Position is the low corner plus one less HERE, e.g. y 10 + 1 - 64 = -53, and
        // size is the span less one, e.g. z 200 + 250 - 1 = 449.
        assertEquals(new BlockPos(-99, -53, -249), tileEntity.func_189711_e());
        assertEquals(new BlockPos(249, 89, 449), tileEntity.func_189717_g());
    }

    @Test
    void detectAnswersFalseWithoutMatchingCornersOrRoomBetweenThem() {
        assertFalse(placeHere(new ServerWorld(folder), nbt("house", StructureMode.LOAD)).func_184417_l());

        World world = new ServerWorld(folder);
        // A corner under another name and a same-named block in DATA mode must both be passed
        // over.
        place(world, Blocks.field_185779_df, new BlockPos(-100, 10, 200), nbt("shed", StructureMode.CORNER));
        place(world, Blocks.field_185779_df, new BlockPos(150, 100, -250), nbt("house", StructureMode.DATA));
        assertFalse(placeHere(world, nbt("house", StructureMode.SAVE)).func_184417_l());

        world = new ServerWorld(folder);
        // A single matching corner, for which false is expected.
        place(world, Blocks.field_185779_df, new BlockPos(10, 65, 10), nbt("house", StructureMode.CORNER));
        assertFalse(placeHere(world, nbt("house", StructureMode.SAVE)).func_184417_l());
    }

    @Test
    void loadKeepsOffsetAndSizeBeyondTheGamesLimitsAndTheBlockFollowsTheMode() {
        World world = new ServerWorld(folder);
        TileEntityBetterStructure tileEntity = placeHere(world, nbt("house", StructureMode.CORNER, 100, -100, 0, 200, -5, 64));

        assertEquals(new BlockPos(100, -100, 0), tileEntity.func_189711_e());
        // sizeY went in as -5 and comes back as 0, while 200 and the position -100 are kept.
        assertEquals(new BlockPos(200, 0, 64), tileEntity.func_189717_g());
        assertEquals(StructureMode.CORNER, world.func_180495_p(HERE).get(StructureBlock.field_185587_a));
    }

    @Test
    void saveWritesTheBlocksOfTheBoxWithTheAuthor() throws Exception {
        World world = new ServerWorld(folder);
        CompoundNBT nbt = nbt("house", StructureMode.SAVE, 1, 0, 0, 2, 1, 1);
        nbt.func_74778_a("author", "alex");
        TileEntityBetterStructure tileEntity = placeHere(world, nbt);
        // The box starts at HERE plus (1, 0, 0) and is two blocks long in x, so it holds exactly
        // these two blocks.
        world.func_180501_a(new BlockPos(1, 64, 0), Blocks.field_185779_df.getDefaultState(), 3);
        world.func_180501_a(new BlockPos(2, 64, 0), Blocks.field_189881_dj.getDefaultState(), 3);
        Path file = folder.resolve("minecraft/structures/house.nbt");

        // With false the call still answers true but must write nothing; only true writes the
        // file.
        assertTrue(tileEntity.func_189712_b(false));
        assertFalse(Files.exists(file));
        assertTrue(tileEntity.func_189712_b(true));
        // structure_void is left out, and the kept block's position is relative to the box start,
        // hence 0 0 0 after the author line.
        assertEquals(Arrays.asList("alex", "0 0 0 minecraft:structure_block"), Files.readAllLines(file));
    }

    @Test
    void saveAnswersFalseOnAClientInAnotherModeOrWithoutAName() {
        // A client world, LOAD mode and an empty name each make the call answer false.
        assertFalse(placeHere(new World(true), nbt("house", StructureMode.SAVE)).func_189712_b(false));
        assertFalse(placeHere(new ServerWorld(folder), nbt("house", StructureMode.LOAD)).func_189712_b(false));
        assertFalse(placeHere(new ServerWorld(folder), nbt("", StructureMode.SAVE)).func_189712_b(false));
    }
}
