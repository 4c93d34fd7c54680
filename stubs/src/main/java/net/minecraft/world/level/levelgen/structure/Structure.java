// Stand-in for net.minecraft.world.level.levelgen.structure.Structure: a structure kind's settings and its generation through findGenerationPoint.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.QuartPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    protected static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return StructureSettings.CODEC.xmap(factory, structure -> structure.settings);
    }

    public HolderSet<Biome> biomes() {
        return this.settings.biomes();
    }

    public StructureStart generate(Holder<Structure> selected, ResourceKey<Level> dimension, RegistryAccess registryAccess,
            ChunkGenerator generator, BiomeSource biomeSource, Climate.Sampler sampler, RandomState randomState,
            StructureTemplateManager structureTemplateManager, long seed, ChunkPos chunkPos, int references,
            LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) {
        // This stub seeds a plain RandomSource from the seed and chunk coordinates, where the game
        // uses its large-feature seeding, so layouts differ.
        RandomSource random = RandomSource.create(seed + chunkPos.x() * 341873128712L + chunkPos.z() * 132897987541L);
        GenerationContext context = new GenerationContext(registryAccess, generator, biomeSource, sampler, randomState,
                structureTemplateManager, random, seed, chunkPos, heightAccessor, validBiome);
        Optional<GenerationStub> stub = this.findGenerationPoint(context).filter(found -> validBiome.test(biomeSource.getNoiseBiome(
                QuartPos.fromBlock(found.position().getX()), QuartPos.fromBlock(found.position().getY()),
                QuartPos.fromBlock(found.position().getZ()), sampler)));
        if (stub.isEmpty()) {
            return StructureStart.INVALID_START;
        }
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        StructureStart start = new StructureStart(this, chunkPos, references, builder.build());
        return start.isValid() ? start : StructureStart.INVALID_START;
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    /**
     * Holds only the biomes, where the game's settings also carry spawn overrides, generation step
     * and terrain adaptation.
     */
    public record StructureSettings(HolderSet<Biome> biomes) {
        /**
         * Accepts only single biome ids found in the built-in registry, where the game's codec
         * also takes biome tags.
         */
        private static final Codec<Holder<Biome>> BIOME = Codec.STRING.flatXmap(
                id -> RegistryAccess.BUILTIN.lookupOrThrow(Registries.BIOME)
                        .get(ResourceKey.create(Registries.BIOME, Identifier.parse(id)))
                        .<DataResult<Holder<Biome>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown biome: " + id)),
                holder -> holder.unwrapKey()
                        .map(key -> DataResult.success(key.identifier().toString()))
                        .orElseGet(() -> DataResult.error(() -> "Unregistered biome")));
        public static final MapCodec<StructureSettings> CODEC = BIOME.listOf().fieldOf("biomes")
                .xmap(biomes -> new StructureSettings(HolderSet.direct(biomes)), settings -> settings.biomes().stream().toList());
    }

    public record GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, BiomeSource biomeSource,
            Climate.Sampler sampler, RandomState randomState, StructureTemplateManager structureTemplateManager,
            RandomSource random, long seed, ChunkPos chunkPos, LevelHeightAccessor heightAccessor,
            Predicate<Holder<Biome>> validBiome) {
        public BiomeManager.NoiseBiomeSource biomeResolver() {
            return (x, y, z) -> this.biomeSource.getNoiseBiome(x, y, z, this.sampler);
        }
    }

    /**
     * The game's stub can also hold a ready pieces builder instead of only a consumer.
     */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
