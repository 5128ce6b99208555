// Minecraft 1.16 stand-in, not the game.
package net.minecraft.util.math;

import java.util.stream.LongStream;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177971_a(BlockPos other) {
        return new BlockPos(x + other.x, y + other.y, z + other.z);
    }

    // Every position of the box between the two corners, both included, x fastest.
    public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
        BlockPos min = new BlockPos(Math.min(first.x, second.x), Math.min(first.y, second.y), Math.min(first.z, second.z));
        int width = Math.abs(first.x - second.x) + 1, height = Math.abs(first.y - second.y) + 1;
        long count = (long) width * height * (Math.abs(first.z - second.z) + 1);
        return () -> LongStream.range(0, count).mapToObj(i -> new BlockPos(min.x + (int) (i % width), min.y + (int) (i / width % height), min.z + (int) (i / width / height))).iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && x == ((BlockPos) other).x && y == ((BlockPos) other).y && z == ((BlockPos) other).z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Gives x y z with spaces here; the game's form names each coordinate.
        return x + " " + y + " " + z;
    }
}
