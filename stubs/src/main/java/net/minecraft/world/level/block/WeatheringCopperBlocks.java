// Stand-in for net.minecraft.world.level.block.WeatheringCopperBlocks: the copper blocks of one weathering chain (only the unaffected one here).
package net.minecraft.world.level.block;

public record WeatheringCopperBlocks(Block unaffected) {
}
