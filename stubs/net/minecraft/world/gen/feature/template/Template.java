// Minecraft 1.16 stand-in, not the game.
package net.minecraft.world.gen.feature.template;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Template {
    Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    String author = "";

    // Keeps each block of the box but air and the block to ignore, relative to start; no entities.
    public void func_186254_a(World world, BlockPos start, BlockPos size, boolean takeEntities, Block toIgnore) {
        blocks = new LinkedHashMap<>();
        if (size.func_177958_n() < 1 || size.func_177956_o() < 1 || size.func_177952_p() < 1) {
            return;
        }
        for (BlockPos offset : BlockPos.func_218278_a(new BlockPos(0, 0, 0), size.func_177971_a(new BlockPos(-1, -1, -1)))) {
            BlockState state = world.func_180495_p(start.func_177971_a(offset));
            if (!state.func_203425_a(Blocks.AIR) && !state.func_203425_a(toIgnore)) {
                blocks.put(offset, state);
            }
        }
    }

    public void func_186252_a(String author) {
        this.author = author;
    }
}
