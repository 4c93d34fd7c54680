// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart: a generated structure at a chunk; places its pieces chunk by chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

/**
 * Unlike the game's class, placeInChunk only places the pieces that meet the chunk box and never
 * calls the structure's afterPlace hook.
 */
public final class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, ChunkPos.ZERO, 0, new PiecesContainer(List.of()));
    private final Structure structure;
    private final PiecesContainer pieceContainer;
    private final ChunkPos chunkPos;
    private int references;

    public StructureStart(Structure structure, ChunkPos chunkPos, int references, PiecesContainer pieceContainer) {
        this.structure = structure;
        this.chunkPos = chunkPos;
        this.references = references;
        this.pieceContainer = pieceContainer;
    }

    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
            RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        List<StructurePiece> pieces = this.pieceContainer.pieces();
        if (pieces.isEmpty()) {
            return;
        }
        BoundingBox first = pieces.getFirst().getBoundingBox();
        BlockPos reference = new BlockPos((first.minX() + first.maxX()) / 2, first.minY(), (first.minZ() + first.maxZ()) / 2);
        for (StructurePiece piece : pieces) {
            if (piece.getBoundingBox().intersects(chunkBox)) {
                piece.postProcess(level, structureManager, generator, random, chunkBox, chunkPos, reference);
            }
        }
    }

    public boolean isValid() {
        return !this.pieceContainer.isEmpty();
    }

    public List<StructurePiece> getPieces() {
        return this.pieceContainer.pieces();
    }
}
