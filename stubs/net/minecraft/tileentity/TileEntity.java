// Minecraft 1.16 stand-in, not the game.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    protected World field_145850_b;
    private BlockPos pos;

    public void setWorldAndPos(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.pos = pos;
    }

    public BlockPos func_174877_v() {
        return pos;
    }

    /**
     * Empty here, unlike the game's.
     */
    public void func_70296_d() {
    }
}
