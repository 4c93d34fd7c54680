// Stand-in for net.minecraft.world.level.levelgen.RandomState: the per-world generation state; without noise it only hands out a climate sampler.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

public final class RandomState {
    public Climate.Sampler createClimateSampler(SamplerContext context) {
        return new Climate.Sampler();
    }
}
