// Stand-in for net.minecraft.core.QuartPos: block to quarter-chunk (biome cell) coordinates.
package net.minecraft.core;

public final class QuartPos {
    private QuartPos() {
    }

    public static int fromBlock(int block) {
        return block >> 2;
    }
}
