// Stand-in for net.minecraft.world.level.levelgen.densityfunction.SamplerContext: how a climate sampler caches, only the uncached kind.
package net.minecraft.world.level.levelgen.densityfunction;

public interface SamplerContext {
    SamplerContext EMPTY_UNCACHED = new SamplerContext() {
    };
}
