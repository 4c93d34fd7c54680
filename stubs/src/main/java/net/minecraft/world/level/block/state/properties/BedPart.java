// Stand-in for net.minecraft.world.level.block.state.properties.BedPart: the two halves of a bed.
package net.minecraft.world.level.block.state.properties;

public enum BedPart {
    HEAD, FOOT
}
