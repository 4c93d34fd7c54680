// Stand-in for net.minecraft.world.level.block.Rotation: how a structure is rotated.
package net.minecraft.world.level.block;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90
}
