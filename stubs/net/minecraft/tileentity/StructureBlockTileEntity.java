// Minecraft 1.16 stand-in, not the game.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.StructureMode;
import net.minecraft.util.math.BlockPos;

public class StructureBlockTileEntity extends TileEntity {
    private String name = "";
    // Made public by META-INF/accesstransformer.cfg.
    public String field_184421_f = "";
    private BlockPos position = new BlockPos(0, 1, 0);
    private BlockPos size = new BlockPos(0, 0, 0);
    private StructureMode mode = StructureMode.DATA;
    private boolean ignoreEntities = true;

    public String func_189715_d() {
        return name;
    }

    public StructureMode func_189700_k() {
        return mode;
    }

    public BlockPos func_189711_e() {
        return position;
    }

    public void func_184414_b(BlockPos position) {
        this.position = position;
    }

    public BlockPos func_189717_g() {
        return size;
    }

    public void func_184409_c(BlockPos size) {
        this.size = size;
    }

    public boolean func_189713_m() {
        return ignoreEntities;
    }

    /**
     * Unlike the game, reads no position or size, and throws on an unknown mode instead of taking
     * DATA.
     */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        name = nbt.func_74779_i("name");
        field_184421_f = nbt.func_74779_i("author");
        mode = StructureMode.valueOf(nbt.func_74779_i("mode"));
        ignoreEntities = nbt.func_74762_e("ignoreEntities") != 0;
    }

    /**
     * Unlike the game, always throws.
     */
    public boolean func_184417_l() {
        throw new UnsupportedOperationException("not in the stand-in");
    }
}
