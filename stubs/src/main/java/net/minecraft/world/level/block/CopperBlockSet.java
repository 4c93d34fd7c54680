// Stand-in for net.minecraft.world.level.block.CopperBlockSet: a copper block family; gives its weathering chain.
package net.minecraft.world.level.block;

public record CopperBlockSet(WeatheringCopperBlocks weathering) {
}
