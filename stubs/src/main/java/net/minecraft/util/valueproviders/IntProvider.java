// Stand-in for net.minecraft.util.valueproviders.IntProvider: a source of ints drawn with a random source.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
