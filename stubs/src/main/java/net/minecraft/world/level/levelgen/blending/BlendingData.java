// Stand-in for net.minecraft.world.level.levelgen.blending.BlendingData: blending data of an old chunk (never present here).
package net.minecraft.world.level.levelgen.blending;

public class BlendingData {
}
