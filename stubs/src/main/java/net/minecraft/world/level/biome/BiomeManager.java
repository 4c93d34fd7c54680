// Stand-in for net.minecraft.world.level.biome.BiomeManager: a level's biome lookup; only its source interface is used here.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class BiomeManager {
    public interface NoiseBiomeSource {
        Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ);
    }
}
