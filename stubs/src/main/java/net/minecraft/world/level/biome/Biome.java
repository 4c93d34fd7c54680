// Stand-in for net.minecraft.world.level.biome.Biome: a biome entry; no climate or feature data is modelled.
package net.minecraft.world.level.biome;

public class Biome {
}
