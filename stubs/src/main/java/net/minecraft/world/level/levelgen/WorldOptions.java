// Stand-in for net.minecraft.world.level.levelgen.WorldOptions: the seed and the structure and bonus-chest switches.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
    private final long seed;
    private final boolean generateStructures;

    public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) {
        this.seed = seed;
        this.generateStructures = generateStructures;
    }

    public long seed() {
        return this.seed;
    }

    public boolean generateStructures() {
        return this.generateStructures;
    }
}
