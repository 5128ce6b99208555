// Minecraft 1.16 stand-in, not the game.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int field_78897_a;
    public int field_78895_b;
    public int field_78896_c;
    public int field_78893_d;
    public int field_78894_e;
    public int field_78892_f;

    public MutableBoundingBox(BlockPos first, BlockPos second) {
        field_78897_a = Math.min(first.func_177958_n(), second.func_177958_n());
        field_78895_b = Math.min(first.func_177956_o(), second.func_177956_o());
        field_78896_c = Math.min(first.func_177952_p(), second.func_177952_p());
        field_78893_d = Math.max(first.func_177958_n(), second.func_177958_n());
        field_78894_e = Math.max(first.func_177956_o(), second.func_177956_o());
        field_78892_f = Math.max(first.func_177952_p(), second.func_177952_p());
    }
}
