// Stand-in for net.minecraft.world.level.chunk.ChunkAccess: a chunk's block sections, heightmaps and positions queued for post-processing.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess {
    protected final ChunkPos chunkPos;
    protected final UpgradeData upgradeData;
    protected final LevelHeightAccessor levelHeightAccessor;
    protected final LevelChunkSection[] sections;
    protected final Map<Heightmap.Types, Heightmap> heightmaps = new EnumMap<>(Heightmap.Types.class);
    protected final List<BlockPos> postProcessing = new ArrayList<>();

    protected ChunkAccess(ChunkPos chunkPos, UpgradeData upgradeData, LevelHeightAccessor levelHeightAccessor,
            PalettedContainerFactory containerFactory, LevelChunkSection[] sections) {
        this.chunkPos = chunkPos;
        this.upgradeData = upgradeData;
        this.levelHeightAccessor = levelHeightAccessor;
        this.sections = new LevelChunkSection[(levelHeightAccessor.getMaxY() - levelHeightAccessor.getMinY() + 16) >> 4];
        for (int i = 0; i < this.sections.length; i++) {
            this.sections[i] = sections != null && i < sections.length && sections[i] != null
                    ? sections[i] : new LevelChunkSection(containerFactory);
        }
    }

    public ChunkPos getPos() {
        return this.chunkPos;
    }

    public int getMinY() {
        return this.levelHeightAccessor.getMinY();
    }

    public int getMaxY() {
        return this.levelHeightAccessor.getMaxY();
    }

    public int getSectionIndex(int y) {
        return (y - getMinY()) >> 4;
    }

    public BlockState getBlockState(BlockPos pos) {
        int index = getSectionIndex(pos.getY());
        if (index < 0 || index >= this.sections.length) {
            return Blocks.AIR.defaultBlockState();
        }
        return this.sections[index].getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }

    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        int index = getSectionIndex(pos.getY());
        if (index < 0 || index >= this.sections.length) {
            return null;
        }
        BlockState previous = this.sections[index].getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
        // Writes the section only, with no heightmap or light update, whereas Minecraft leaves
        // this method to its chunk subclasses.
        this.sections[index].setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state);
        return previous;
    }

    public void markPosForPostProcessing(BlockPos pos) {
        this.postProcessing.add(pos.immutable());
    }

    public Heightmap getOrCreateHeightmapUnprimed(Heightmap.Types type) {
        return this.heightmaps.computeIfAbsent(type, key -> new Heightmap(this, key));
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        // A heightmap that does not exist yet is made without priming from the chunk's blocks,
        // whereas Minecraft primes a missing heightmap before reading it.
        return getOrCreateHeightmapUnprimed(type).getFirstAvailable(x & 15, z & 15) - 1;
    }
}
