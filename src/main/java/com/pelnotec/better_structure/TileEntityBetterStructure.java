/*
 * Extends the structure block tile entity with a wider corner search, its own template save and
 * NBT loading. In SAVE mode, func_184417_l scans a full-height area around the block and keeps the
 * CORNER-mode structure blocks (vanilla or this mod's) whose name matches this one. It encloses
 * them in a box and turns that box into an offset and size relative to this block. func_189712_b
 * captures the region at that offset into a named template. Reading NBT restores the offset and
 * size, clamping negative sizes to zero, then writes the mode back into the block state.
 */
package com.pelnotec.better_structure;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.StructureBlock;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.StructureMode;
import net.minecraft.tileentity.StructureBlockTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;

public class TileEntityBetterStructure extends StructureBlockTileEntity {

    /**
     * Attempts to automatically calculate the bounds of the structure from the related corner blocks nearby.
     * Sets the structure position and size of this tile entity.
     *
     * @return if the bounds could be calculated properly or not
     */
    @Override
    public boolean func_184417_l() {
        // Only SAVE mode computes bounds; in any other mode the method returns false and leaves
        // the offset and size untouched.
        if (this.func_189700_k() != StructureMode.SAVE) {
            return false;
        }

        BlockPos blockpos = this.func_174877_v();
        // x and z run from pos-256 to pos+256 inclusive, which is 513 columns each way, and y runs
        // from 0 to 255. That is 513*513*256 = 67,371,264 positions checked per call.
        int radius = 256;
        BlockPos min = new BlockPos(blockpos.func_177958_n() - radius, 0, blockpos.func_177952_p() - radius);
        BlockPos max = new BlockPos(blockpos.func_177958_n() + radius, 255, blockpos.func_177952_p() + radius);
        List<StructureBlockTileEntity> cornerBlocks = this.getNearbyCornerBlocks(min, max);
        List<StructureBlockTileEntity> relatedCorners = this.filterRelatedCornerBlocks(cornerBlocks);

        // With no matching corner the method returns false. A single corner still proceeds and
        // pairs with this block's own position.
        if (relatedCorners.size() < 1) {
            return false;
        } else {
            MutableBoundingBox structureboundingbox = this.calculateEnclosingBoundingBox(blockpos, relatedCorners);

            // Each span must exceed 1 so that at least one block lies strictly between the corners
            // on every axis. For example, corners at x=10 and x=12 pass, while x=10 and x=11 fail.
            if (structureboundingbox.field_78893_d - structureboundingbox.field_78897_a > 1 && structureboundingbox.field_78894_e - structureboundingbox.field_78895_b > 1 && structureboundingbox.field_78892_f - structureboundingbox.field_78896_c > 1) {
                // The offset is the box minimum plus one, relative to this block, so the corner
                // blocks lie outside the captured region. For example, a block at x=0 and a box
                // from x=5 to x=15 give offset x=6.
                this.func_184414_b(new BlockPos(structureboundingbox.field_78897_a - blockpos.func_177958_n() + 1, structureboundingbox.field_78895_b - blockpos.func_177956_o() + 1, structureboundingbox.field_78896_c - blockpos.func_177952_p() + 1));
                // The size is the span minus one. For the box 5..15 that is 15-5-1 = 9, covering
                // x=6 through x=14.
                this.func_184409_c(new BlockPos(structureboundingbox.field_78893_d - structureboundingbox.field_78897_a - 1, structureboundingbox.field_78894_e - structureboundingbox.field_78895_b - 1, structureboundingbox.field_78892_f - structureboundingbox.field_78896_c - 1));
                this.func_70296_d();
                BlockState iblockstate = this.field_145850_b.func_180495_p(blockpos);
                this.field_145850_b.func_184138_a(blockpos, iblockstate, iblockstate, 3);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // The position is applied exactly as stored, with no range limit.
        int x = nbt.func_74762_e("posX");
        int y = nbt.func_74762_e("posY");
        int z = nbt.func_74762_e("posZ");
        this.func_184414_b(new BlockPos(x, y, z));
        // Only a lower bound is applied, so a stored -4 becomes 0 while large values are kept
        // unchanged.
        int sizeX = Math.max(nbt.func_74762_e("sizeX"), 0);
        int sizeY = Math.max(nbt.func_74762_e("sizeY"), 0);
        int sizeZ = Math.max(nbt.func_74762_e("sizeZ"), 0);
        this.func_184409_c(new BlockPos(sizeX, sizeY, sizeZ));
        // This runs last, so the block state reflects the mode that super has just loaded.
        this.updateBlockState();
    }

    public boolean func_189712_b(boolean writeToDisk) {
        // Saving requires SAVE mode, field_72995_K false and a name that func_151246_b does not
        // reject. Otherwise the method returns false and no template is touched. The ServerWorld
        // cast below relies on this check.
        if (this.func_189700_k() == StructureMode.SAVE && !this.field_145850_b.field_72995_K && !StringUtils.func_151246_b(this.func_189715_d())) {
            // The capture origin is this block's position plus the relative offset set by
            // func_184417_l or loaded from NBT.
            BlockPos blockpos = this.func_174877_v().func_177971_a(this.func_189711_e());
            ServerWorld serverWorld = (ServerWorld) this.field_145850_b;
            TemplateManager templatemanager = serverWorld.func_184163_y();
            // The name is parsed into a ResourceLocation, so it must form a valid one.
            Template template = templatemanager.func_200220_a(new ResourceLocation(this.func_189715_d()));
            template.func_186254_a(this.field_145850_b, blockpos, this.func_189717_g(), !this.func_189713_m(), Blocks.field_189881_dj);
            template.func_186252_a(this.field_184421_f);
            // When writeToDisk is false the method returns true after capturing. Otherwise it
            // returns the result of the manager's call for the same name.
            return !writeToDisk || templatemanager.func_195429_b(new ResourceLocation(this.func_189715_d()));
        } else {
            return false;
        }
    }

    public TileEntityType<?> func_200662_C() {
        return RegistryHandler.TILE;
    }

    /**
     * Walks every position in the inclusive box min..max. The instanceof check skips positions
     * where the matched block has no tile entity or one of another class.
     */
    private List<StructureBlockTileEntity> getNearbyCornerBlocks(BlockPos min, BlockPos max) {
        List<StructureBlockTileEntity> list = Lists.newArrayList();

        for (BlockPos blockpos : BlockPos.func_218278_a(min, max)) {
            BlockState iblockstate = this.field_145850_b.func_180495_p(blockpos);

            // Checking the block state first means the tile entity lookup only runs at vanilla or
            // mod structure blocks.
            if (iblockstate.func_203425_a(Blocks.field_185779_df) || iblockstate.func_203425_a(RegistryHandler.BLOCK)) {
                TileEntity tileentity = this.field_145850_b.func_175625_s(blockpos);
                if (tileentity instanceof StructureBlockTileEntity) {
                    list.add((StructureBlockTileEntity) tileentity);
                }
            }
        }

        return list;
    }

    private List<StructureBlockTileEntity> filterRelatedCornerBlocks(List<StructureBlockTileEntity> structureBlocks) {
        // This block is excluded because it is in SAVE mode, not CORNER mode. equals is called on
        // this block's name, so that name must not be null.
        return structureBlocks.stream().filter(structureBlock -> structureBlock.func_189700_k() == StructureMode.CORNER && this.func_189715_d().equals(structureBlock.func_189715_d())).collect(Collectors.toList());
    }

    /**
     * With several corners the box starts at the first corner and this block's position is not
     * included. With exactly one corner it starts at pos, so a block at (0,64,0) and a corner at
     * (10,70,10) give a box from (0,64,0) to (10,70,10).
     */
    private MutableBoundingBox calculateEnclosingBoundingBox(BlockPos pos, List<StructureBlockTileEntity> structureBlocks) {
        MutableBoundingBox mutableboundingbox;

        if (structureBlocks.size() > 1) {
            BlockPos blockpos = structureBlocks.get(0).func_174877_v();
            mutableboundingbox = new MutableBoundingBox(blockpos, blockpos);
        } else {
            mutableboundingbox = new MutableBoundingBox(pos, pos);
        }

        for (StructureBlockTileEntity structureblocktileentity : structureBlocks) {
            BlockPos cornerPos = structureblocktileentity.func_174877_v();

            // The minimum never exceeds the maximum, so a coordinate below the minimum cannot also
            // be above the maximum, and else-if is enough.
            if (cornerPos.func_177958_n() < mutableboundingbox.field_78897_a) {
                mutableboundingbox.field_78897_a = cornerPos.func_177958_n();
            } else if (cornerPos.func_177958_n() > mutableboundingbox.field_78893_d) {
                mutableboundingbox.field_78893_d = cornerPos.func_177958_n();
            }

            if (cornerPos.func_177956_o() < mutableboundingbox.field_78895_b) {
                mutableboundingbox.field_78895_b = cornerPos.func_177956_o();
            } else if (cornerPos.func_177956_o() > mutableboundingbox.field_78894_e) {
                mutableboundingbox.field_78894_e = cornerPos.func_177956_o();
            }

            if (cornerPos.func_177952_p() < mutableboundingbox.field_78896_c) {
                mutableboundingbox.field_78896_c = cornerPos.func_177952_p();
            } else if (cornerPos.func_177952_p() > mutableboundingbox.field_78892_f) {
                mutableboundingbox.field_78892_f = cornerPos.func_177952_p();
            }
        }

        return mutableboundingbox;
    }

    private void updateBlockState() {
        // Nothing is done when field_145850_b is null.
        if (this.field_145850_b != null) {
            BlockPos blockpos = this.func_174877_v();
            BlockState iblockstate = this.field_145850_b.func_180495_p(blockpos);

            // The state is changed where either the Blocks.field_185779_df block or this mod's block stands.
            if (iblockstate.func_203425_a(Blocks.field_185779_df) || iblockstate.func_203425_a(RegistryHandler.BLOCK)) {
                // Sets field_185587_a to the current mode and passes flag 2.
                this.field_145850_b.func_180501_a(blockpos, iblockstate.func_206870_a(StructureBlock.field_185587_a, this.func_189700_k()), 2);
            }
        }
    }

}
