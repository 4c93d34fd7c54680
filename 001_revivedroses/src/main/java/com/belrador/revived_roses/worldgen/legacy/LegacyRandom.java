package com.belrador.revived_roses.worldgen.legacy;

import java.util.Random;

public final class LegacyRandom {
    private LegacyRandom() {
    }

    /**
     * A draw between min and max, both included.
     */
    public static int nextIntBetween(Random random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
