/*
 * Checks the classic village generator. Twelve game tests run by id, and four direct tests use the
 * fixtures and RecordingWorld from ClassicVillageGameTests. A legacy village piece placed chunk by
 * chunk must write the same blocks as one whole-area placement, and the small house must have a
 * two-block door. A flat world's structure state must add the classic village set right after
 * villages, and only when villages are selected. The config switch must decide whether any
 * generation point is found.
 */
package com.belrador.revived_roses.worldgen.legacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrador.revived_roses.RevivedRosesConfig;

import java.util.List;
import java.util.Optional;
import java.util.stream.LongStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ClassicVillageTest {
    @BeforeAll
    static void start() {
        Launcher.start(false);
    }

    @ParameterizedTest
    @ValueSource(strings = {
            "palettes",
            "allpiecessavereloadandorientations",
            "layoutdeterminismandquotas",
            "negativeheightpersistence",
            "buildingplacementandchunkclipping",
            "negativeheightplacement",
            "terrainalignmentuseswholefootprintandignoressealevel",
            "roadsreplacemixedgravelandrespectnegativechunkclips",
            "treetrunksdonotraisebuildingfoundations",
            "villageshaveroadsidelampsandpersistentroadvariants",
            "bothroadsurfacesrenderandlampshavefourtorches",
            "lampcolorsgeneraterenderandsurvivereload"})
    void gameTestPasses(String test) {
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "classicvillagegametests." + test));
        assertNull(result, result);
    }

    @Test
    void piecesPlacedChunkByChunkKeepRowsOutsideTheirBox() {
        // One level serves every piece, facing and shift.
        ServerLevel server = new ServerLevel();
        // Lamp torches, door steps and eaves lie one row outside the legacy box. Shifts 0 and 1 put
        // the front row of each facing in a chunk the box does not touch, 6 the library's back row.
        for (int shift : new int[] {0, 1, 6}) {
            for (Direction facing : ClassicVillageGameTests.FACINGS) {
                for (int i = 0; i < ClassicVillageGameTests.KINDS.length; ++i) {
                    // A fresh piece of kind i for each facing and shift.
                    LegacyVillagePiece piece = LegacyVillagePiece.load(ClassicVillageGameTests.fixture(i, 0, facing, 64));
                    // Shifting before either placement gives the whole and split copies the same
                    // position; the shift moves x and z alike.
                    piece.moveBy(shift, 0, shift);
                    ClassicVillageGameTests.RecordingWorld full = new ClassicVillageGameTests.RecordingWorld(server, 64);
                    // The whole copy goes through createTag and load, so it also checks that a
                    // save and reload keep everything. Its box, -32 to 63 on x and z and -64 to
                    // 319 on y, holds all sixteen chunks of the split run.
                    full.place(LegacyVillagePiece.load(piece.createTag(StructurePieceSerializationContext.fromLevel(server))), new BoundingBox(-32, -64, -32, 63, 319, 63));
                    ClassicVillageGameTests.RecordingWorld split = new ClassicVillageGameTests.RecordingWorld(server, 64);
                    // Chunks -1 to 2 on both axes give 16 boxes covering x and z from -16 to 47,
                    // each handed to placeStart on its own. Every block must therefore be written
                    // when its own chunk's box is placed.
                    for (int cx = -1; cx <= 2; ++cx) {
                        for (int cz = -1; cz <= 2; ++cz) {
                            split.placeStart(piece, new BoundingBox(cx * 16, -64, cz * 16, cx * 16 + 15, 319, cz * 16 + 15));
                        }
                    }
                    // The two recorded block maps must match exactly; the message names the kind,
                    // facing and shift that differ.
                    assertTrue(full.blocks.equals(split.blocks), "Chunk by chunk lost blocks: " + ClassicVillageGameTests.KINDS[i] + " " + facing + " " + shift);
                }
            }
        }
    }

    @Test
    void smallHouseHasADoorInItsEntrance() {
        // Kind index 5 facing north; the door is checked at local x 2, z 0, at heights 1 and 2,
        // for its lower and upper halves.
        LegacyVillagePiece piece = LegacyVillagePiece.load(ClassicVillageGameTests.fixture(5, 0, Direction.NORTH, 64));
        ClassicVillageGameTests.RecordingWorld world = new ClassicVillageGameTests.RecordingWorld(new ServerLevel(), 64);
        world.place(piece, new BoundingBox(-32, -64, -32, 63, 319, 63));
        for (int y = 1; y <= 2; ++y) {
            assertTrue(world.state(new BlockPos(piece.worldX(2, 0), piece.worldY(y), piece.worldZ(2, 0))).is(Blocks.OAK_DOOR), "no door at y " + y);
        }
    }

    @Test
    void flatCreateStateAddsClassicVillagesBesideVillagesOnly() {
        // Three empty sets are enough, since only which holders come back, and in what order, is
        // checked.
        MappedRegistry<StructureSet> sets = new MappedRegistry<>(Registries.STRUCTURE_SET);
        Holder<StructureSet> villages = sets.register(BuiltinStructureSets.VILLAGES, new StructureSet(List.of(), null));
        Holder<StructureSet> strongholds = sets.register(BuiltinStructureSets.STRONGHOLDS, new StructureSet(List.of(), null));
        Holder<StructureSet> classic = sets.register(ClassicVillageFlatSettings.CLASSIC_VILLAGES, new StructureSet(List.of(), null));
        // Classic villages go in directly after villages, following the order the selection gave.
        // Without villages nothing is added, and a selection that already holds classic villages
        // keeps one copy.
        assertEquals(List.of(strongholds, villages, classic), possibleSets(sets, strongholds, villages));
        assertEquals(List.of(strongholds), possibleSets(sets, strongholds));
        assertEquals(List.of(villages, classic), possibleSets(sets, villages, classic));
    }

    /**
     * The selected holders become the flat settings' structure override, with no layers and a
     * direct biome; createState runs with seed 0.
     */
    private static List<Holder<StructureSet>> possibleSets(MappedRegistry<StructureSet> sets, Holder<StructureSet>... selected) {
        FlatLevelSource flat = new FlatLevelSource(new FlatLevelGeneratorSettings(Optional.of(HolderSet.direct(List.of(selected))), List.of(), Holder.direct(new Biome())));
        return flat.createState(sets, new RandomState(), 0L).possibleStructureSets();
    }

    @Test
    void configOffFindsNoGenerationPoint() {
        ClassicVillageStructure structure = new ClassicVillageStructure(new Structure.StructureSettings(HolderSet.direct(List.of())));
        FlatLevelSource flat = new FlatLevelSource(new FlatLevelGeneratorSettings(Optional.empty(),
                List.of(new FlatLayerInfo(1, Blocks.BEDROCK), new FlatLayerInfo(3, Blocks.DIRT), new FlatLayerInfo(1, Blocks.GRASS_BLOCK)), Holder.direct(new Biome())));
        RandomState randomState = new RandomState();
        // Eight contexts for chunk (0, 0), seeds 0 to 7, each with its own RandomSource. The
        // height accessor spans y -64 to 319, and the biome check accepts any biome.
        List<Structure.GenerationContext> contexts = LongStream.range(0, 8).mapToObj(seed -> new Structure.GenerationContext(
                RegistryAccess.BUILTIN, flat, flat.getBiomeSource(), randomState.createClimateSampler(SamplerContext.EMPTY_UNCACHED), randomState,
                null, RandomSource.create(seed), seed, new ChunkPos(0, 0), LevelHeightAccessor.create(-64, 384), biome -> true)).toList();
        // The current value is saved and put back in finally, so other tests see the setting as
        // they left it.
        boolean enabled = RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.get();
        try {
            RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.set(false);
            assertTrue(contexts.stream().allMatch(context -> structure.findGenerationPoint(context).isEmpty()), "config off still generated");
            // The same chunks do give villages with the config on.
            RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.set(true);
            // At least one of the eight seeds must give a point, so the all-empty result above is
            // down to the config rather than to chunks where nothing would generate.
            assertTrue(contexts.stream().anyMatch(context -> structure.findGenerationPoint(context).isPresent()), "no village with the config on");
        } finally {
            RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.set(enabled);
        }
    }
}
