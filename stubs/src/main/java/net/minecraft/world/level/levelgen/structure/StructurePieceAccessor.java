// Stand-in for net.minecraft.world.level.levelgen.structure.StructurePieceAccessor: where a piece adds its children.
package net.minecraft.world.level.levelgen.structure;

public interface StructurePieceAccessor {
    void addPiece(StructurePiece piece);
}
