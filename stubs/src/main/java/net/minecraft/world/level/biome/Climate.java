// Stand-in for net.minecraft.world.level.biome.Climate: climate sampling for biome choice; the sampler carries no noise here.
package net.minecraft.world.level.biome;

public class Climate {
    public static class Sampler {
    }
}
