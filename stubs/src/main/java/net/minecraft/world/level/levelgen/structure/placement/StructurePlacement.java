// Stand-in for net.minecraft.world.level.levelgen.structure.placement.StructurePlacement: decides which chunks may hold a structure set's starts.
package net.minecraft.world.level.levelgen.structure.placement;

import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

public abstract class StructurePlacement {
    public abstract boolean isStructureChunk(ChunkGeneratorStructureState state, int chunkX, int chunkZ);
}
