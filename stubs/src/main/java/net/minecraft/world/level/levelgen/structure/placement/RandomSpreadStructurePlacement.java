// Stand-in for net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement: one start per spacing-sized region at a seeded offset.
package net.minecraft.world.level.levelgen.structure.placement;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final int salt;

    public RandomSpreadStructurePlacement(int spacing, int separation, int salt) {
        this.spacing = spacing;
        this.separation = separation;
        this.salt = salt;
    }

    public int spacing() {
        return this.spacing;
    }

    public ChunkPos getPotentialStructureChunk(long seed, int chunkX, int chunkZ) {
        int regionX = Math.floorDiv(chunkX, this.spacing);
        int regionZ = Math.floorDiv(chunkZ, this.spacing);
        RandomSource random = RandomSource.create(regionX * 341873128712L + regionZ * 132897987541L + seed + this.salt);
        // Offsets are always drawn evenly in [0, range), with no choice of spread type; the game's
        // class can also use a triangular spread.
        int range = this.spacing - this.separation;
        return new ChunkPos(regionX * this.spacing + random.nextInt(range), regionZ * this.spacing + random.nextInt(range));
    }

    /**
     * Only checks the spread grid, without the frequency and exclusion-zone checks the game
     * applies.
     */
    @Override
    public boolean isStructureChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
        ChunkPos pos = this.getPotentialStructureChunk(state.getLevelSeed(), chunkX, chunkZ);
        return pos.x() == chunkX && pos.z() == chunkZ;
    }
}
