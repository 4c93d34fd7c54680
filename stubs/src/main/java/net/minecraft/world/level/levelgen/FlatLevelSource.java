// Stand-in for net.minecraft.world.level.levelgen.FlatLevelSource: the flat-world generator; fills chunks with its layers and builds its structure state.
package net.minecraft.world.level.levelgen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class FlatLevelSource extends ChunkGenerator {
    private final FlatLevelGeneratorSettings settings;

    public FlatLevelSource(FlatLevelGeneratorSettings settings) {
        super(new BiomeSource(settings.getBiome()));
        this.settings = settings;
    }

    public FlatLevelGeneratorSettings settings() {
        return this.settings;
    }

    public ChunkGeneratorStructureState createState(HolderLookup<StructureSet> structureSets, RandomState randomState, long seed) {
        Stream<Holder<StructureSet>> sets = this.settings.structureOverrides()
                .map(HolderSet::stream)
                .orElseGet(() -> structureSets.listElements().map(holder -> holder));
        return ChunkGeneratorStructureState.createForFlat(randomState, seed, this.getOrigin(randomState), this.biomeSource, sets);
    }

    public BlockPos getOrigin(RandomState randomState) {
        return BlockPos.ZERO;
    }

    public CompletableFuture<ChunkAccess> buildTerrain(ChunkAccess chunk, Blender blender, RandomState randomState,
            StructureManager structureManager, BiomeManager biomeManager, Executor executor, Set<Holder<Biome>> biomes) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int y = chunk.getMinY();
        for (FlatLayerInfo layer : this.settings.getLayersInfo()) {
            BlockState state = layer.getBlockState();
            for (int i = 0; i < layer.getHeight(); i++, y++) {
                if (state.isAir()) {
                    continue;
                }
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        pos.set(chunk.getPos().getMinBlockX() + x, y, chunk.getPos().getMinBlockZ() + z);
                        // This stub updates no heightmaps while placing layer blocks, where the
                        // game updates the chunk's ocean-floor and surface generation heightmaps
                        // for each block it sets.
                        chunk.setBlockState(pos, state, 0);
                    }
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        int y = level.getMinY();
        int top = y;
        for (FlatLayerInfo layer : this.settings.getLayersInfo()) {
            y += layer.getHeight();
            if (type.isOpaque().test(layer.getBlockState())) {
                top = y;
            }
        }
        return top;
    }
}
