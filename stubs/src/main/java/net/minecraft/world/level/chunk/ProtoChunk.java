// Stand-in for net.minecraft.world.level.chunk.ProtoChunk: a chunk still being generated or read from disk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.blending.BlendingData;

public class ProtoChunk extends ChunkAccess {
    public ProtoChunk(ChunkPos chunkPos, UpgradeData upgradeData, LevelHeightAccessor levelHeightAccessor,
            PalettedContainerFactory containerFactory, BlendingData blendingData) {
        super(chunkPos, upgradeData, levelHeightAccessor, containerFactory, null);
    }
}
