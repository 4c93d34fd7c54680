// Stand-in for net.minecraft.world.level.biome.BiomeSource: gives biomes by quart position; here one fixed biome everywhere.
package net.minecraft.world.level.biome;

import java.util.Set;
import net.minecraft.core.Holder;

public class BiomeSource {
    private final Holder<Biome> biome;

    public BiomeSource(Holder<Biome> biome) {
        this.biome = biome;
    }

    public Set<Holder<Biome>> possibleBiomes() {
        return Set.of(this.biome);
    }

    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return this.biome;
    }
}
