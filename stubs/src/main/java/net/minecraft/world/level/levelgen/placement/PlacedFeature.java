// Stand-in for net.minecraft.world.level.levelgen.placement.PlacedFeature: a placed feature entry (no feature generation here).
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
