/*
 * Mixin into class_2633 that replaces two of its methods and extends a third. At the head of
 * detectStructureSize and saveStructure(Z)Z it computes its own result through detectSize and
 * save, sets that as the return value and cancels, so the target's own body does not run. After
 * fromTag returns, read reapplies the position and size stored in the tag, with negative sizes
 * raised to zero. The shadowed members give these methods access to class_2633's own helpers and
 * to the field_12104 string that save hands to the template.
 */
package com.pelnotec.better_structure.mixin;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2633;
import net.minecraft.class_2680;
import net.minecraft.class_2776;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3499;
import net.minecraft.class_3544;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2633.class)
public abstract class MixinStructureBlockBlockEntity {
    /**
     * Shadowed string that save passes to method_15161 on the template before it is stored.
     */
    @Shadow private String field_12104;
    
    @Shadow protected abstract class_3341 method_11355(class_2338 pos, List<class_2633> list);

    @Shadow protected abstract List<class_2633> method_11369(class_2338 start, class_2338 end);

    @Shadow protected abstract List<class_2633> method_11364(List<class_2633> list);

    @Shadow public abstract void method_11378(class_2338 pos);

    @Shadow public abstract void method_11377(class_2338 size);

    @Shadow protected abstract void method_11348();

    /**
     * Runs first and cancels, so callers get detectSize's answer instead of the target's.
     */
    @Inject(method="detectStructureSize", at=@At("HEAD"), cancellable=true)
    public void detectStructureSizeBS(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(detectSize());
        cir.cancel();
    }

	/**
	 * Runs at RETURN, so read's values overwrite whatever fromTag set from the same tag.
	 */
	@Inject(method = "fromTag", at=@At("RETURN"))
	public void fromTagBS(class_2680 state, class_2487 tag, CallbackInfo ci) {
        read(state, tag);
	}

    /**
     * Positions are applied as read, so offsets may be negative, while sizes are clamped at zero:
     * a stored sizeX of -5 becomes 0.
     */
    public void read(class_2680 state, class_2487 nbt) {
        int i = nbt.method_10550("posX");
        int j = nbt.method_10550("posY");
        int k = nbt.method_10550("posZ");
        this.method_11378(new class_2338(i, j, k));
        
        int sx = Math.max(nbt.method_10550("sizeX"), 0);
        int sy = Math.max(nbt.method_10550("sizeY"), 0);
        int sz = Math.max(nbt.method_10550("sizeZ"), 0);
        this.method_11377(new class_2338(sx, sy, sz));
        this.method_11348();
    }

    @Inject(method = "saveStructure(Z)Z", at=@At("HEAD"), cancellable = true)
	public void saveStructureBS(boolean writeToDisk, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(save(writeToDisk));
        cir.cancel();
    }

    /**
     * Returns false whenever the guard fails, without reading or writing any template.
     */
    public boolean save(boolean writeToDisk) {
        class_2633 blockEntity = (class_2633)(Object)this;
		// The guard requires mode field_12695, a world whose field_9236 flag is false, and a name
		// from method_11362 for which class_3544.method_15438 is false.
		if (blockEntity.method_11374() == class_2776.field_12695 && !blockEntity.method_10997().field_9236 && !class_3544.method_15438(blockEntity.method_11362())) {
			// The template origin is this block's position plus the offset from method_11359: a
			// block at (10, 64, 10) with offset (1, 0, 1) gives (11, 64, 11).
			class_2338 blockPos = blockEntity.method_11016().method_10081(blockEntity.method_11359());
			// This unchecked cast throws ClassCastException if the world is not a class_3218.
			class_3218 serverWorld = (class_3218)blockEntity.method_10997();
			class_3485 templateManager = serverWorld.method_14183();
			class_3499 template = templateManager.method_15091(new class_2960(blockEntity.method_11362()));
			// Blocks are captured over the size from method_11349, with the method_11367 flag
			// inverted and class_2246.field_10369 as the last argument.
			template.method_15174(blockEntity.method_10997(), blockPos, blockEntity.method_11349(), !blockEntity.method_11367(), class_2246.field_10369);
			template.method_15161(this.field_12104);
			// With writeToDisk false this returns true and never calls method_15093; otherwise
			// method_15093's result decides.
			return !writeToDisk || templateManager.method_15093(new class_2960(blockEntity.method_11362()));
		} else {
			return false;
		}
	}

    // Scans a wide area around this block for matching corner blocks and sets the structure bounds from them
    @SuppressWarnings("ConstantConditions")
    private boolean detectSize() {
        class_2633 blockEntity = (class_2633)(Object)this;
        // Any mode other than field_12695 reports false without scanning.
        if (blockEntity.method_11374() != class_2776.field_12695) {
            return false;
        } else {
            class_2338 blockPos = blockEntity.method_11016();
            // The search box spans 256 blocks either side in x and z and the full 0 to 255 height,
            // whatever this block's own y.
            class_2338 start = new class_2338(blockPos.method_10263() - 256, 0, blockPos.method_10260() - 256);
            class_2338 end = new class_2338(blockPos.method_10263() + 256, 255, blockPos.method_10260() + 256);
            // method_11369 receives the two corners of the search box.
            List<class_2633> structureBlockEntities = method_11369(start, end);
            List<class_2633> modeDataBlocks = method_11364(structureBlockEntities);
            // If method_11364 leaves no entries, no bounds can be built, so false is returned.
            if (modeDataBlocks.size() < 1) {
                return false;
            } else {
                class_3341 mbbox = method_11355(blockPos, modeDataBlocks);
                // The difference on each axis must exceed 1, otherwise the size computed below
                // would be 0 or negative.
                if (mbbox.field_14378 - mbbox.field_14381 > 1 && mbbox.field_14377 - mbbox.field_14380 > 1 && mbbox.field_14376 - mbbox.field_14379 > 1) {
                    // The offset starts one block inside field_14381 and friends, relative to this
                    // block: with this block at x = 100, field_14381 = 90 and field_14378 = 110,
                    // offset x is 90 - 100 + 1 = -9.
                    blockEntity.method_11378(new class_2338(mbbox.field_14381 - blockPos.method_10263() + 1, mbbox.field_14380 - blockPos.method_10264() + 1, mbbox.field_14379 - blockPos.method_10260() + 1));
                    // Size leaves out both boundary blocks: the same x values give 110 - 90 - 1 =
                    // 19.
                    blockEntity.method_11377(new class_2338(mbbox.field_14378 - mbbox.field_14381 - 1, mbbox.field_14377 - mbbox.field_14380 - 1, mbbox.field_14376 - mbbox.field_14379 - 1));
                    blockEntity.method_5431();
                    class_2680 iblockstate = blockEntity.method_10997().method_8320(blockPos);
                    // Passes the current state as both old and new with flag 3, so the block at
                    // blockPos keeps its state.
                    blockEntity.method_10997().method_8413(blockPos, iblockstate, iblockstate, 3);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
