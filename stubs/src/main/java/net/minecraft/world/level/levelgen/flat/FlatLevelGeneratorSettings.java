// Stand-in for net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings: the layers, biome and structure selection of a flat world.
package net.minecraft.world.level.levelgen.flat;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class FlatLevelGeneratorSettings {
    private final Optional<HolderSet<StructureSet>> structureOverrides;
    private final List<FlatLayerInfo> layersInfo;
    private final Holder<Biome> biome;

    public FlatLevelGeneratorSettings(Optional<HolderSet<StructureSet>> structureOverrides, List<FlatLayerInfo> layersInfo,
            Holder<Biome> biome) {
        this.structureOverrides = structureOverrides;
        this.layersInfo = List.copyOf(layersInfo);
        this.biome = biome;
    }

    /**
     * This stub ignores placedFeatures, which the game uses to add features to the default flat
     * world.
     */
    public static FlatLevelGeneratorSettings getDefault(HolderGetter<Biome> biomes, HolderGetter<StructureSet> structureSets,
            HolderGetter<PlacedFeature> placedFeatures) {
        HolderSet<StructureSet> sets = HolderSet.direct(List.of(
                structureSets.getOrThrow(BuiltinStructureSets.STRONGHOLDS),
                structureSets.getOrThrow(BuiltinStructureSets.VILLAGES)));
        return new FlatLevelGeneratorSettings(Optional.of(sets), List.of(
                new FlatLayerInfo(1, Blocks.BEDROCK),
                new FlatLayerInfo(2, Blocks.DIRT),
                new FlatLayerInfo(1, Blocks.GRASS_BLOCK)), biomes.getOrThrow(Biomes.PLAINS));
    }

    public FlatLevelGeneratorSettings withBiomeAndLayers(List<FlatLayerInfo> layers,
            Optional<HolderSet<StructureSet>> structureOverrides, Holder<Biome> biome) {
        return new FlatLevelGeneratorSettings(structureOverrides, layers, biome);
    }

    public Optional<HolderSet<StructureSet>> structureOverrides() {
        return this.structureOverrides;
    }

    public List<FlatLayerInfo> getLayersInfo() {
        return this.layersInfo;
    }

    public Holder<Biome> getBiome() {
        return this.biome;
    }
}
