// Stand-in for net.minecraft.world.level.chunk.ChunkGeneratorStructureState: the structure sets a generator may place, with its random state and seed.
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class ChunkGeneratorStructureState {
    private final RandomState randomState;
    private final long levelSeed;
    private final List<Holder<StructureSet>> possibleStructureSets;

    private ChunkGeneratorStructureState(RandomState randomState, long levelSeed,
            List<Holder<StructureSet>> possibleStructureSets) {
        this.randomState = randomState;
        this.levelSeed = levelSeed;
        this.possibleStructureSets = possibleStructureSets;
    }

    public static ChunkGeneratorStructureState createForFlat(RandomState randomState, long seed, BlockPos origin,
            BiomeSource biomeSource, Stream<Holder<StructureSet>> structureSets) {
        // Ignores the origin and biome source and keeps each distinct set; Minecraft drops sets
        // whose structures have no biome in the source.
        return new ChunkGeneratorStructureState(randomState, seed, structureSets.distinct().toList());
    }

    public List<Holder<StructureSet>> possibleStructureSets() {
        return this.possibleStructureSets;
    }

    public RandomState randomState() {
        return this.randomState;
    }

    public long getLevelSeed() {
        return this.levelSeed;
    }
}
