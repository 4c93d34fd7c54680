/*
 * Game tests for the legacy village generator. Each test builds pieces from NBT fixtures, or whole
 * layouts from a seeded Random, and checks them three ways: a save/load round trip, placement into
 * RecordingWorld, and comparison of the results. RecordingWorld answers WorldGenLevel calls
 * through a proxy. Its terrain is synthetic, it records every block write, and it rejects writes
 * outside the current clip. Many tests place a piece once over a large box and again chunk by
 * chunk, reloading from its tag between chunks. The two results must match, so generated blocks
 * and saved state cannot depend on how placement was split.
 */
package com.belrador.revived_roses.worldgen.legacy;

import com.belrador.revived_roses.testing.GameTest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.IntBinaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.UpgradeData;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public final class ClassicVillageGameTests {
    /**
     * Index order matters: tests address kinds by position (0 Library, 3 Lamp, 8 Blacksmith, 10
     * Road, 11 HouseLarge), and fixture writes the entry as the "Kind" tag.
     */
    static final String[] KINDS = {"Library", "FarmLarge", "FarmSmall", "Lamp", "ButcherHouse", "HouseSmall",
            "Hut", "Church", "Blacksmith", "Start", "Road", "HouseLarge", "Well"};
    /**
     * Unrotated {x, y, z} sizes, parallel to KINDS. For X-axis facings the test expects x and z
     * swapped; fixture also writes the z entry as "Length".
     */
    private static final int[][] SIZES = {
            {9, 9, 6}, {13, 4, 9}, {7, 4, 9}, {3, 4, 2}, {9, 7, 11}, {5, 6, 5},
            {4, 6, 5}, {5, 12, 9}, {10, 6, 7}, {6, 15, 6}, {3, 3, 21}, {9, 7, 12}, {6, 15, 6}
    };
    /**
     * The four horizontal facings every orientation loop walks through.
     */
    static final Direction[] FACINGS = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    private ClassicVillageGameTests() {}

    @GameTest(template = "test_empty")
    public static void palettes(GameTestHelper helper) {
        // Rows are indexed by villageType 0..3. Columns 0..6 are parallel to inputs, and column 7
        // is the expected door block, which has no input counterpart.
        Block[][] expected = {
                {Blocks.OAK_LOG, Blocks.COBBLESTONE, Blocks.OAK_PLANKS, Blocks.OAK_STAIRS, Blocks.COBBLESTONE_STAIRS, Blocks.OAK_FENCE, Blocks.GRAVEL, Blocks.OAK_DOOR},
                {Blocks.SANDSTONE, Blocks.SANDSTONE, Blocks.CUT_SANDSTONE, Blocks.SANDSTONE_STAIRS, Blocks.SANDSTONE_STAIRS, Blocks.OAK_FENCE, Blocks.SANDSTONE, Blocks.OAK_DOOR},
                {Blocks.ACACIA_LOG, Blocks.ACACIA_LOG, Blocks.ACACIA_PLANKS, Blocks.ACACIA_STAIRS, Blocks.COBBLESTONE_STAIRS, Blocks.ACACIA_FENCE, Blocks.GRAVEL, Blocks.ACACIA_DOOR},
                {Blocks.SPRUCE_LOG, Blocks.COBBLESTONE, Blocks.SPRUCE_PLANKS, Blocks.SPRUCE_STAIRS, Blocks.COBBLESTONE_STAIRS, Blocks.SPRUCE_FENCE, Blocks.GRAVEL, Blocks.SPRUCE_DOOR}
        };
        Block[] inputs = {Blocks.OAK_LOG, Blocks.COBBLESTONE, Blocks.OAK_PLANKS, Blocks.OAK_STAIRS,
                Blocks.COBBLESTONE_STAIRS, Blocks.OAK_FENCE, Blocks.GRAVEL};
        // Each villageType gets a fresh Library, so only villageType differs between iterations.
        for (int biome = 0; biome < 4; ++biome) {
            LegacyVillagePieces.Library library = new LegacyVillagePieces.Library();
            library.villageType = biome;
            // Each input must map to its row entry; for example, villageType 1 turns OAK_PLANKS
            // into CUT_SANDSTONE and GRAVEL into SANDSTONE.
            for (int i = 0; i < inputs.length; ++i) helper.assertTrue(library.toVillageBlock(inputs[i].defaultBlockState()).is(expected[biome][i]), "Palette " + biome + " input " + inputs[i]);
            helper.assertTrue(library.getDoorBlock() == expected[biome][7], "Door palette " + biome);
            // Conversion must carry the stair FACING property over to the replacement stair for
            // all four directions.
            for (Direction facing : FACINGS) {
                BlockState stair = library.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, facing));
                helper.assertTrue(stair.getValue(StairBlock.FACING) == facing, "Palette lost stair facing");
            }
            // Row 1 maps logs to plain SANDSTONE, which has no AXIS property, so reading AXIS
            // there would throw; the axis check runs only for the other three rows.
            if (biome != 1) {
                BlockState log = library.toVillageBlock(Blocks.OAK_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X));
                helper.assertTrue(log.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.X, "Palette lost log axis");
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void allPiecesSaveReloadAndOrientations(GameTestHelper helper) {
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        for (int biome = 0; biome < 4; ++biome) {
            for (Direction facing : FACINGS) {
                for (int i = 0; i < KINDS.length; ++i) {
                    // Covers 13 kinds × 4 types × 4 facings = 208 fixtures, all at ground level
                    // 64.
                    CompoundTag tag = fixture(i, biome, facing, 64);
                    LegacyVillagePiece piece = LegacyVillagePiece.load(tag);
                    CompoundTag saved = piece.createTag(context);
                    LegacyVillagePiece loaded = LegacyVillagePiece.load(saved);
                    // load → createTag → load → createTag must reproduce the same tag, so
                    // serialization may neither drop nor invent fields.
                    helper.assertTrue(saved.equals(loaded.createTag(context)), "Save round trip: " + KINDS[i]);
                    // Depth 2 comes from the fixture's "GD" key.
                    helper.assertTrue(loaded.getFacing() == facing && loaded.getDepth() == 2, "Orientation/depth: " + KINDS[i]);
                    int[] size = SIZES[i];
                    // Example: Library is {9, 9, 6}. Facing EAST, the box must be 6 wide in X and
                    // 9 deep in Z; facing NORTH, it is 9 in X and 6 in Z.
                    boolean sideways = facing.getAxis() == Direction.Axis.X;
                    helper.assertTrue(loaded.legacyBox().getXSize() == size[sideways ? 2 : 0]
                            && loaded.legacyBox().getYSize() == size[1]
                            && loaded.legacyBox().getZSize() == size[sideways ? 0 : 2], "Dimensions: " + KINDS[i] + " " + facing);
                    // Type, HPos and VCount come straight from fixture and must survive the round
                    // trip unchanged.
                    helper.assertTrue(saved.getByteOr("Type", (byte) 0) == biome && saved.getIntOr("HPos", 0) == 64
                            && saved.getIntOr("VCount", 0) == 99, "Village metadata: " + KINDS[i]);
                    // Local (x=1, z=2) is mapped by hand. NORTH counts z back from maxZ and SOUTH
                    // counts it from minZ, each with x from minX. WEST and EAST place z along X
                    // (from maxX or minX) and x along Z from minZ. Example: facing WEST, worldX =
                    // maxX − 2 and worldZ = minZ + 1.
                    int x = 1, z = 2;
                    int expectedX = switch (facing) {
                        case WEST -> loaded.legacyBox().maxX - z;
                        case EAST -> loaded.legacyBox().minX + z;
                        default -> loaded.legacyBox().minX + x;
                    };
                    int expectedZ = switch (facing) {
                        case NORTH -> loaded.legacyBox().maxZ - z;
                        case SOUTH -> loaded.legacyBox().minZ + z;
                        default -> loaded.legacyBox().minZ + x;
                    };
                    helper.assertTrue(loaded.worldX(x, z) == expectedX && loaded.worldZ(x, z) == expectedZ,
                            "Legacy coordinate transform: " + KINDS[i] + " " + facing);
                }
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void layoutDeterminismAndQuotas(GameTestHelper helper) {
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        // Becomes true once any two consecutive seeds give different type-0 layouts; checked after
        // all seeds.
        boolean varied = false;
        List<CompoundTag> previous = null;
        for (long seed = 0L; seed < 16L; ++seed) {
            for (int biome = 0; biome < 4; ++biome) {
                // The same seed, generated twice with a fresh Random, must give identical tag
                // lists piece by piece.
                List<LegacyVillagePiece> pieces = ClassicVillageStructure.createLayout(new Random(seed), 2, 2, biome);
                List<CompoundTag> first = tags(pieces, context);
                helper.assertTrue(first.equals(tags(ClassicVillageStructure.createLayout(new Random(seed), 2, 2, biome), context)),
                        "Nondeterministic layout: " + seed + "/" + biome);
                if (biome == 0) {
                    varied |= previous != null && !first.equals(previous);
                    previous = first;
                }
                Map<String, Integer> quotas = new HashMap<>();
                // Quotas always come from buildWeights with a second argument of 0, keyed by the
                // weight's simple class name, and are then compared against counts in the layout
                // of the current type.
                for (LegacyVillagePieces.Weight weight : LegacyVillagePieces.buildWeights(new Random(seed), 0)) {
                    quotas.put(weight.pieceClass.getSimpleName(), weight.maxCount);
                }
                Map<String, Integer> counts = new HashMap<>();
                // The first piece's Zombie flag is the reference; every later piece must carry the
                // same value and the same Type byte.
                boolean zombie = first.get(0).getBooleanOr("Zombie", false);
                helper.assertTrue(pieces.get(0) instanceof LegacyVillagePieces.Start, "Missing start well");
                // A ceiling of 512 pieces catches layouts whose expansion never terminates.
                helper.assertTrue(pieces.size() < 512, "Runaway layout");
                for (int i = 0; i < pieces.size(); ++i) {
                    LegacyVillagePiece piece = pieces.get(i);
                    String kind = piece.getClass().getSimpleName();
                    counts.merge(kind, 1, Integer::sum);
                    helper.assertTrue(first.get(i).getByteOr("Type", (byte) 0) == biome
                            && first.get(i).getBooleanOr("Zombie", false) == zombie, "Village flags not inherited: " + kind);
                    // Measures each piece's min corner from 2, the value passed as the second and
                    // third createLayout arguments; the limit is 9 * 16 + 3 = 147 blocks.
                    helper.assertTrue(Math.abs(piece.legacyBox().minX - 2) <= 9 * 16 + 3
                            && Math.abs(piece.legacyBox().minZ - 2) <= 9 * 16 + 3, "Layout escaped legacy radius: " + kind);
                    // Pairwise check against every earlier piece, so no two boxes in a layout may
                    // overlap at all.
                    for (int j = 0; j < i; ++j) {
                        helper.assertTrue(!piece.legacyBox().intersects(pieces.get(j).legacyBox()), "Overlapping layout pieces");
                    }
                }
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    // Start, Road and Lamp are exempt from the quota check. Any other kind missing
                    // from the quota map falls back to 0, so a single instance of it fails.
                    if (!count.getKey().equals("Start") && !count.getKey().equals("Road")
                            && !count.getKey().equals("Lamp")) {
                        helper.assertTrue(count.getValue() <= quotas.getOrDefault(count.getKey(), 0),
                                "Exceeded seeded quota: " + count.getKey() + " seed " + seed);
                    }
                }
            }
        }
        helper.assertTrue(varied, "Different seeds produced identical layouts");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void negativeHeightPersistence(GameTestHelper helper) {
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        for (int i = 0; i < KINDS.length; ++i) {
            LegacyVillagePieces.VillagePiece piece =
                    (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(fixture(i, 0, Direction.NORTH, -60));
            // With HPos −60 in the tag, groundLevel and worldY(0) must both read −60; a negative
            // height must not be treated as absent.
            helper.assertTrue(piece.groundLevel == -60 && piece.worldY(0) == -60, "Negative HPos not loaded: " + KINDS[i]);
            // After moving the box down one block, the test expects worldY(0) to follow the box
            // (−61) while the saved groundLevel stays −60, both after reload.
            piece.moveBy(0, -1, 0);
            LegacyVillagePieces.VillagePiece loaded =
                    (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(piece.createTag(context));
            helper.assertTrue(loaded.groundLevel == -60 && loaded.worldY(0) == -61,
                    "Negative HPos/box lost on save: " + KINDS[i]);
        }
        // A freshly built piece must start at Integer.MIN_VALUE, the marker that separates an
        // unset ground level from any real one such as −60.
        helper.assertTrue(new LegacyVillagePieces.Library().groundLevel == Integer.MIN_VALUE,
                "Uninitialized HPos must use MIN_VALUE");
        helper.succeed();
    }

    @GameTest(template = "test_empty", timeoutTicks = 200)
    public static void buildingPlacementAndChunkClipping(GameTestHelper helper) {
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        // landmarks and points are parallel to KINDS. Each point is local {x, y, z}: x and z go
        // through worldX/worldZ, and y goes through worldY. The Road point uses y = −1, one below
        // the piece floor.
        Block[] landmarks = {Blocks.BOOKSHELF, Blocks.WATER, Blocks.WATER, Blocks.WOOL.black(),
                Blocks.OAK_PRESSURE_PLATE, Blocks.GLASS_PANE, Blocks.GLASS_PANE, Blocks.LADDER,
                Blocks.LAVA, Blocks.WATER, Blocks.DIRT_PATH, Blocks.GLASS_PANE, Blocks.WATER};
        int[][] points = {
                {1, 3, 4}, {3, 0, 1}, {3, 0, 1}, {1, 3, 0}, {2, 2, 3}, {0, 2, 2}, {0, 2, 2},
                {3, 1, 3}, {7, 1, 5}, {2, 1, 2}, {0, -1, 0}, {0, 2, 2}, {2, 1, 2}
        };
        for (int biome = 0; biome < 4; ++biome) {
            for (Direction facing : FACINGS) {
                for (int i = 0; i < KINDS.length; ++i) {
                    String label = KINDS[i] + "/" + biome + "/" + facing;
                    CompoundTag initial = fixture(i, biome, facing, 64);
                    LegacyVillagePiece whole = LegacyVillagePiece.load(initial);
                    RecordingWorld full = new RecordingWorld(helper.getLevel(), 64);
                    // The fixtures sit at x = z = 15, so this box contains every fixture entirely;
                    // it stands in for an unclipped placement.
                    BoundingBox all = new BoundingBox(-32, -64, -32, 63, 127, 63);
                    full.place(whole, all);
                    int[] point = points[i];
                    BlockPos landmark = new BlockPos(whole.worldX(point[0], point[2]),
                            whole.worldY(point[1]), whole.worldZ(point[0], point[2]));
                    Block expected = i == 10 && biome == 1 ? Blocks.DIRT_PATH : landmarks[i];
                    helper.assertTrue(full.state(landmark).is(expected), "Missing geometry landmark: " + label + " at " + landmark);
                    // Beyond the single landmark, at least four non-air blocks must be written, so
                    // a piece that places almost nothing still fails.
                    helper.assertTrue(full.blocks.values().stream().filter(state -> !state.isAir()).count() >= 4L,
                            "Empty geometry: " + label);
                    RecordingWorld split = new RecordingWorld(helper.getLevel(), 64);
                    LegacyVillagePiece partial = LegacyVillagePiece.load(initial);
                    LegacyBox box = partial.legacyBox();
                    // The chunk range includes 2 extra blocks on each side. floorDiv rounds
                    // negatives down: for example, minX − 2 = −5 gives chunk −1, not 0.
                    int minChunkX = Math.floorDiv(box.minX - 2, 16);
                    int maxChunkX = Math.floorDiv(box.maxX + 2, 16);
                    int minChunkZ = Math.floorDiv(box.minZ - 2, 16);
                    int maxChunkZ = Math.floorDiv(box.maxZ + 2, 16);
                    for (int cx = minChunkX; cx <= maxChunkX; ++cx) {
                        for (int cz = minChunkZ; cz <= maxChunkZ; ++cz) {
                            // After each chunk the piece is rebuilt from its tag. Anything decided
                            // during placement, such as ground level, therefore has to be saved
                            // for the next chunk to see it.
                            split.place(partial, new BoundingBox(cx * 16, -64, cz * 16, cx * 16 + 15, 127, cz * 16 + 15));
                            partial = LegacyVillagePiece.load(partial.createTag(context));
                        }
                    }
                    // Map equality requires the same positions and states. Any chunk that skipped
                    // or altered blocks would break it, and the proxy already throws on writes
                    // outside the clip.
                    helper.assertTrue(full.blocks.equals(split.blocks), "Clipped/reloaded geometry differs: " + label);
                    // The piece after chunked placement and reloads must save the same tag as the
                    // piece placed in one pass.
                    helper.assertTrue(whole.createTag(context).equals(partial.createTag(context)),
                            "Clipped piece state differs: " + label);
                    // Blacksmith (index 8) must place exactly one chest, and its block entity must
                    // carry the mod's loot table id.
                    if (i == 8) {
                        helper.assertTrue(full.chests.size() == 1, "Blacksmith chest missing: " + label);
                        CompoundTag chest = full.chests.values().iterator().next().saveWithoutMetadata(helper.getLevel().registryAccess());
                        helper.assertTrue(chest.getStringOr("LootTable", "").equals("revived_roses:chests/classic_village_blacksmith"),
                                "Blacksmith uses wrong loot table");
                    }
                }
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void negativeHeightPlacement(GameTestHelper helper) {
        // A Library at −60 placed onto flat terrain whose surface is also −60.
        LegacyVillagePiece piece = LegacyVillagePiece.load(fixture(0, 0, Direction.NORTH, -60));
        RecordingWorld world = new RecordingWorld(helper.getLevel(), -60);
        world.place(piece, new BoundingBox(-32, -64, -32, 63, 127, 63));
        helper.assertTrue(piece.worldY(0) == -60, "Negative HPos was mistaken for uninitialized terrain");
        // Local (1, 3, 4) is the Library's bookshelf landmark, here at world Y −57.
        helper.assertTrue(world.state(new BlockPos(piece.worldX(1, 4), piece.worldY(3), piece.worldZ(1, 4))).is(Blocks.BOOKSHELF),
                "Library geometry not placed below Y=0");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void terrainAlignmentUsesWholeFootprintAndIgnoresSeaLevel(GameTestHelper helper) {
        for (int ground : new int[] {-60, 32, 64}) {
            CompoundTag tag = fixture(0, 0, Direction.SOUTH, ground);
            // Overwriting HPos with MIN_VALUE makes the piece compute its ground level during
            // placement.
            tag.putInt("HPos", Integer.MIN_VALUE);
            LegacyVillagePieces.VillagePiece piece = (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(tag);
            RecordingWorld world = new RecordingWorld(helper.getLevel(), ground);
            // Terrain is 3 blocks higher from x = 16 on. heightmapHeight stays null, so
            // getHeightmapPos also reports these heights.
            world.surfaceHeight = (x, z) -> ground + (x >= 16 ? 3 : 0);
            BoundingBox clip = new BoundingBox(0, -64, 0, 15, 319, 15);
            // Only x 0..15 is placed, yet the expected level is ground + 3 from the x ≥ 16 side.
            // Alignment must therefore sample the whole footprint, not just the clipped part.
            world.place(piece, clip);
            helper.assertTrue(piece.groundLevel == ground + 3,
                    "Alignment ignored the far side of the footprint or clamped to sea level: " + piece.groundLevel);
            helper.assertTrue(piece.worldY(0) == ground + 3, "Building floor intersects hillside terrain");
            CompoundTag saved = piece.createTag(StructurePieceSerializationContext.fromLevel(helper.getLevel()));
            LegacyVillagePieces.VillagePiece reloaded = (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(saved);
            // The second chunk uses the reloaded piece. Its stored level must be reused rather
            // than recomputed from this chunk's terrain alone.
            world.place(reloaded, new BoundingBox(16, -64, 0, 31, 319, 15));
            helper.assertTrue(reloaded.groundLevel == ground + 3, "Later chunk changed the saved building height");
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void roadsReplaceMixedGravelAndRespectNegativeChunkClips(GameTestHelper helper) {
        for (int ground : new int[] {-60, 32, 64}) {
            LegacyVillagePiece road = LegacyVillagePiece.load(fixture(10, 0, Direction.SOUTH, ground));
            RecordingWorld world = new RecordingWorld(helper.getLevel(), ground);
            LegacyBox bounds = road.legacyBox();
            for (int x = bounds.minX; x <= bounds.maxX; ++x) {
                for (int z = bounds.minZ; z <= bounds.maxZ; ++z) {
                    // Gravel goes under every cell whose x + z is even, giving a checkerboard of
                    // gravel and the synthetic grass surface below the road.
                    if ((x + z) % 2 == 0) {
                        world.blocks.put(new BlockPos(x, ground - 1, z), Blocks.GRAVEL.defaultBlockState());
                    }
                }
            }
            // For ground −60 the clip tops out at y = −1, which still contains the road surface at
            // ground − 1.
            int maxY = ground < 0 ? -1 : 319;
            world.place(road, new BoundingBox(-32, -64, -32, 63, maxY, 63));
            for (int x = bounds.minX; x <= bounds.maxX; ++x) {
                for (int z = bounds.minZ; z <= bounds.maxZ; ++z) {
                    // Every cell under the road, gravel or not, must end up DIRT_PATH. The fixture
                    // sets no GravelRoads key, so no mix of surfaces is allowed.
                    helper.assertTrue(world.state(new BlockPos(x, ground - 1, z)).is(Blocks.DIRT_PATH),
                            "Road left gravel mixed with dirt path or used sea level at ground " + ground);
                }
            }
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void treeTrunksDoNotRaiseBuildingFoundations(GameTestHelper helper) {
        int ground = 64;
        RecordingWorld world = new RecordingWorld(helper.getLevel(), ground);
        BlockPos trunk = new BlockPos(16, ground, 16);
        // A nine-block spruce trunk at (16, 16) plus one log beside its top at x = 17. Both
        // columns report ground + 9 through getHeightmapPos only, while surfaceHeight stays at
        // ground.
        for (int y = ground; y < ground + 9; ++y) {
            world.blocks.put(new BlockPos(trunk.getX(), y, trunk.getZ()), Blocks.SPRUCE_LOG.defaultBlockState());
        }
        world.blocks.put(new BlockPos(17, ground + 8, 16), Blocks.SPRUCE_LOG.defaultBlockState());
        world.heightmapHeight = (x, z) -> (x == 16 || x == 17) && z == 16 ? ground + 9 : ground;

        // Type 3 is the spruce palette. The piece is forced to compute its level with HPos =
        // MIN_VALUE over terrain where only the trunk columns look tall.
        CompoundTag tag = fixture(0, 3, Direction.SOUTH, ground);
        tag.putInt("HPos", Integer.MIN_VALUE);
        LegacyVillagePieces.VillagePiece piece =
                (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(tag);
        world.place(piece, new BoundingBox(-32, -64, -32, 63, 319, 63));
        // Expecting exactly ground shows that the tall heightmap readings at the log columns must
        // not lift the computed level.
        helper.assertTrue(piece.groundLevel == ground,
                "Tree trunk raised building foundations: " + piece.groundLevel);
        helper.succeed();
    }

    @GameTest(template = "test_empty", timeoutTicks = 200)
    public static void villagesHaveRoadsideLampsAndPersistentRoadVariants(GameTestHelper helper) {
        boolean sawGravel = false;
        boolean sawDirt = false;
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        // 128 seeds × 4 types. The road variant of each layout is read from its first piece.
        for (int seed = 0; seed < 128; ++seed) {
            for (int biome = 0; biome < 4; ++biome) {
                List<LegacyVillagePiece> pieces = ClassicVillageStructure.createLayout(new Random(seed), 2, 2, biome);
                boolean gravel = ((LegacyVillagePieces.VillagePiece) pieces.get(0)).gravelRoads;
                sawGravel |= gravel;
                sawDirt |= !gravel;
                // Everything that is not a RoadPiece counts as a building here. Any layout with
                // more than two of them must contain at least two Lamp pieces.
                long buildings = pieces.stream().filter(piece -> !(piece instanceof LegacyVillagePieces.RoadPiece)).count();
                if (buildings > 2L) {
                    helper.assertTrue(pieces.stream().filter(LegacyVillagePieces.Lamp.class::isInstance).count() >= 2L,
                            "Village has fewer than two lamps: " + seed + "/" + biome);
                }
                for (int i = 0; i < pieces.size(); ++i) {
                    LegacyVillagePieces.VillagePiece piece =
                            (LegacyVillagePieces.VillagePiece) pieces.get(i);
                    // Every piece in one layout must share the start's gravelRoads value and keep
                    // it after a save/load round trip.
                    helper.assertTrue(piece.gravelRoads == gravel, "Mixed road variants in one village");
                    LegacyVillagePieces.VillagePiece reloaded =
                            (LegacyVillagePieces.VillagePiece) LegacyVillagePiece.load(piece.createTag(context));
                    helper.assertTrue(reloaded.gravelRoads == gravel, "Reload lost village road variant");
                    // The same pairwise overlap rule as the layout test, applied again to layouts
                    // that now include extra lamps.
                    for (int j = 0; j < i; ++j) {
                        helper.assertTrue(!piece.legacyBox().intersects(pieces.get(j).legacyBox()),
                                "Supplementary lamp overlaps a building or road");
                    }
                }
            }
        }
        // Across all seeds and types, both gravel and dirt roads must appear at least once.
        helper.assertTrue(sawGravel && sawDirt, "Only one road variant generated");
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void bothRoadSurfacesRenderAndLampsHaveFourTorches(GameTestHelper helper) {
        for (boolean gravel : new boolean[] {false, true}) {
            for (int biome = 0; biome < 4; ++biome) {
                // The road surface row at −61 is prefilled with grass, gravel or sand. For every
                // type, the result must depend only on the saved GravelRoads flag: GRAVEL if set,
                // DIRT_PATH otherwise.
                for (Block surface : new Block[] {Blocks.GRASS_BLOCK, Blocks.GRAVEL, Blocks.SAND}) {
                    CompoundTag tag = fixture(10, biome, Direction.SOUTH, -60);
                    tag.putBoolean("GravelRoads", gravel);
                    LegacyVillagePiece road = LegacyVillagePiece.load(tag);
                    RecordingWorld world = new RecordingWorld(helper.getLevel(), -60);
                    LegacyBox bounds = road.legacyBox();
                    for (int x = bounds.minX; x <= bounds.maxX; ++x) {
                        for (int z = bounds.minZ; z <= bounds.maxZ; ++z) {
                            world.blocks.put(new BlockPos(x, -61, z), surface.defaultBlockState());
                        }
                    }
                    world.place(road, new BoundingBox(-32, -64, -32, 63, 319, 63));
                    for (int x = bounds.minX; x <= bounds.maxX; ++x) {
                        for (int z = bounds.minZ; z <= bounds.maxZ; ++z) {
                            helper.assertTrue(world.state(new BlockPos(x, -61, z)).is(gravel ? Blocks.GRAVEL : Blocks.DIRT_PATH),
                                    "Road surface does not match saved variant: " + gravel + "/" + biome + "/" + surface);
                        }
                    }
                }
            }
        }

        for (Direction facing : FACINGS) {
            LegacyVillagePiece lamp = LegacyVillagePiece.load(fixture(3, 0, facing, 64));
            RecordingWorld world = new RecordingWorld(helper.getLevel(), 64);
            world.place(lamp, new BoundingBox(-32, -64, -32, 63, 319, 63));
            // Each facing must produce exactly one black wool block and four wall torches; the
            // fixture sets no LampWoolColor.
            helper.assertTrue(world.blocks.values().stream().filter(state -> state.is(Blocks.WOOL.black())).count() == 1L,
                    "Lamp must have its original black wool block");
            helper.assertTrue(world.blocks.values().stream().filter(state -> state.is(Blocks.WALL_TORCH)).count() == 4L,
                    "Lamp is missing torches: " + facing);
        }
        helper.succeed();
    }

    @GameTest(template = "test_empty")
    public static void lampColorsGenerateRenderAndSurviveReload(GameTestHelper helper) {
        // Array order is the saved LampWoolColor index: 0 black, 1 white, 2 gray.
        Block[] colors = {Blocks.WOOL.black(), Blocks.WOOL.white(), Blocks.WOOL.gray()};
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        Set<Block> generated = new HashSet<>();
        // A fixed seed, so the 64 constructed lamps are reproducible; between them they must pick
        // exactly the three colors.
        Random random = new Random(12_345L);
        for (int i = 0; i < 64; ++i) {
            LegacyVillagePieces.Lamp lamp =
                    new LegacyVillagePieces.Lamp(null, 0, random, new LegacyBox(0, 64, 0, 2, 67, 1), Direction.SOUTH);
            generated.add(lamp.woolBlock());
        }
        helper.assertTrue(generated.equals(Set.of(colors)), "Natural lamps did not choose all three wool colors");

        for (int color = 0; color < colors.length; ++color) {
            for (Direction facing : FACINGS) {
                CompoundTag tag = fixture(3, 0, facing, 64);
                // Forces the color index, then checks it survives a round trip and decides the
                // block placed at local (1, 3, 0).
                tag.putInt("LampWoolColor", color);
                LegacyVillagePieces.Lamp lamp = (LegacyVillagePieces.Lamp) LegacyVillagePiece.load(tag);
                CompoundTag saved = lamp.createTag(context);
                LegacyVillagePieces.Lamp loaded =
                        (LegacyVillagePieces.Lamp) LegacyVillagePiece.load(saved);
                helper.assertTrue(loaded.woolBlock() == colors[color]
                                && saved.equals(loaded.createTag(context)),
                        "Reload changed the lamp's wool color");
                RecordingWorld world = new RecordingWorld(helper.getLevel(), 64);
                world.place(loaded, new BoundingBox(-32, -64, -32, 63, 319, 63));
                BlockPos wool = new BlockPos(loaded.worldX(1, 0), loaded.worldY(3), loaded.worldZ(1, 0));
                helper.assertTrue(world.state(wool).is(colors[color]), "Lamp rendered the wrong wool color");
            }
        }
        // A fixture with no LampWoolColor key must still load as black.
        helper.assertTrue(((LegacyVillagePieces.Lamp) LegacyVillagePiece.load(
                        fixture(3, 0, Direction.SOUTH, 64))).woolBlock() == Blocks.WOOL.black(),
                "Old lamps without a color tag changed color");
        helper.succeed();
    }

    @GameTest(template = "test_empty", timeoutTicks = 200)
    public static void largeHouseEavesGenerateAcrossChunkEdgesAndReloads(GameTestHelper helper) {
        StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(helper.getLevel());
        for (int ground : new int[] {-60, 64}) {
            for (int biome = 0; biome < 4; ++biome) {
                for (Direction facing : FACINGS) {
                    CompoundTag tag = fixture(11, biome, facing, ground);
                    // MIN_VALUE makes each placement compute the ground level; both the full run
                    // and the chunked run must arrive at the same one.
                    tag.putInt("HPos", Integer.MIN_VALUE);
                    LegacyVillagePiece house = LegacyVillagePiece.load(tag);
                    // Nudge east- and south-facing houses by one block before saving the initial state.
                    house.moveBy(facing == Direction.EAST ? 1 : 0, 0, facing == Direction.SOUTH ? 1 : 0);
                    CompoundTag initial = house.createTag(context);

                    RecordingWorld full = new RecordingWorld(helper.getLevel(), ground);
                    // The house is placed whole and mutated here; its tag is compared at the end
                    // with the chunk-by-chunk copy loaded from initial.
                    full.place(house, new BoundingBox(-32, -64, -32, 63, 319, 63));

                    LegacyVillagePiece partial = LegacyVillagePiece.load(initial);
                    RecordingWorld split = new RecordingWorld(helper.getLevel(), ground);
                    // The -1 row is the front stair row in the rotated piece-local coordinates.
                    BlockPos eave = new BlockPos(partial.worldX(0, -1), ground + 3, partial.worldZ(0, -1));
                    ChunkPos eaveChunk = ChunkPos.containing(eave);
                    BoundingBox eaveClip = new BoundingBox(eaveChunk.getMinBlockX(), -64, eaveChunk.getMinBlockZ(),
                            eaveChunk.getMaxBlockX(), 319, eaveChunk.getMaxBlockZ());
                    // StructureStart.placeInChunk only post-processes pieces whose bounding box
                    // intersects the chunk. The box must therefore reach into the chunk holding
                    // the stair row.
                    helper.assertTrue(partial.getBoundingBox().intersects(eaveClip),
                            "Large house excludes its roof-only chunk: " + facing + "/" + ground);
                    // Place through StructureStart so its per-chunk dispatch is exercised.
                    split.placeStart(partial, eaveClip);
                    // Entry order follows palette rows 0..3, matching the stair column of the
                    // palette test.
                    Block stairs = new Block[] {Blocks.OAK_STAIRS, Blocks.SANDSTONE_STAIRS,
                            Blocks.ACACIA_STAIRS, Blocks.SPRUCE_STAIRS}[biome];
                    // Local x 0..8 covers the front row across the house's 9-block width. Only
                    // positions inside the eave chunk are checked, since no other chunk has been
                    // placed yet.
                    for (int x = 0; x <= 8; ++x) {
                        BlockPos pos = new BlockPos(partial.worldX(x, -1), partial.worldY(3), partial.worldZ(x, -1));
                        if (eaveClip.isInside(pos)) {
                            helper.assertTrue(split.state(pos).is(stairs),
                                    "Roof-only chunk did not place front stair row: " + facing + "/" + ground);
                        }
                    }

                    partial = LegacyVillagePiece.load(partial.createTag(context));
                    // Chunks −2..3 on both axes cover x and z from −32 to 95. The eave chunk is
                    // skipped because it was already placed, and the piece is reloaded after every
                    // chunk.
                    for (int cx = -2; cx <= 3; ++cx) {
                        for (int cz = -2; cz <= 3; ++cz) {
                            if (cx == eaveChunk.x() && cz == eaveChunk.z()) continue;
                            split.placeStart(partial,
                                    new BoundingBox(cx * 16, -64, cz * 16, cx * 16 + 15, 319, cz * 16 + 15));
                            partial = LegacyVillagePiece.load(partial.createTag(context));
                        }
                    }

                    helper.assertTrue(full.blocks.equals(split.blocks),
                            "Actual StructureStart chunk dispatch truncated the large house: "
                                    + facing + "/" + ground + "/" + biome);
                    // The house placed whole and the reloaded chunked copy must save identical
                    // tags, so roof-only bounds cannot shift the stored origin or level.
                    helper.assertTrue(house.createTag(context).equals(partial.createTag(context)),
                            "Roof bounds changed the saved building origin");
                }
            }
        }
        helper.succeed();
    }

    /**
     * Serializes pieces in order, so list equality compares layouts piece by piece, including
     * order.
     */
    private static List<CompoundTag> tags(List<LegacyVillagePiece> pieces, StructurePieceSerializationContext context) {
        List<CompoundTag> result = new ArrayList<>();
        for (LegacyVillagePiece piece : pieces) result.add(piece.createTag(context));
        return result;
    }

    /**
     * Builds a loadable tag for KINDS[index] with its box anchored at (15, y, 15) and oriented by
     * facing. Every kind receives the same keys; only Kind, BB and Length depend on the index. The
     * other keys are shared by all kinds.
     */
    static CompoundTag fixture(int index, int biome, Direction facing, int y) {
        int[] size = SIZES[index];
        LegacyBox box = LegacyBox.orientedBox(15, y, 15, 0, 0, 0, size[0], size[1], size[2], facing);
        CompoundTag tag = new CompoundTag();
        tag.putString("Kind", KINDS[index]);
        tag.putIntArray("BB", new int[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ});
        // Facing is stored as its 2D data value, which getFacing must turn back into the same
        // Direction.
        tag.putInt("O", facing.get2DDataValue());
        tag.putInt("GD", 2);
        tag.putInt("HPos", y);
        tag.putInt("VCount", 99);
        tag.putByte("Type", (byte) biome);
        tag.putBoolean("Zombie", false);
        tag.putBoolean("Terrace", true);
        tag.putBoolean("C", true);
        tag.putInt("T", 2);
        tag.putInt("CA", 59);
        tag.putInt("CB", 141);
        tag.putInt("CC", 142);
        tag.putInt("CD", 207);
        tag.putInt("Length", size[2]);
        return tag;
    }

    /**
     * A fake world for placement tests. Reads return recorded blocks or synthetic terrain, writes
     * are recorded only inside the current clip, and chest writes get a block entity. place and
     * placeStart set the clip before generating, and setBlock reads it, so writes may only come
     * from those two calls.
     */
    static final class RecordingWorld {
        final ServerLevel server;
        final int ground;
        final WorldGenLevel level;
        /**
         * Holds only explicit writes and test seeding; positions never written fall back to the
         * terrain rule in state.
         */
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        /**
         * One chest block entity per recorded chest position, removed when a non-chest block
         * overwrites it.
         */
        final Map<BlockPos, ChestBlockEntity> chests = new HashMap<>();
        /**
         * ProtoChunks created on first getChunk request, one per chunk position.
         */
        final Map<ChunkPos, ProtoChunk> chunks = new HashMap<>();
        BoundingBox clip;
        /**
         * For column (x, z), the height of the first air block; grass sits at height − 1 and stone
         * below it.
         */
        IntBinaryOperator surfaceHeight;
        /**
         * Null unless a test sets it; when set, it replaces surfaceHeight only for getHeightmapPos
         * answers.
         */
        IntBinaryOperator heightmapHeight;

        RecordingWorld(ServerLevel server, int ground) {
            this.server = server;
            this.ground = ground;
            this.surfaceHeight = (x, z) -> ground;
            // Dispatch is by method name alone, so every overload of a name shares one branch. Any
            // name not listed throws, so a generator calling an unexpected world method fails the
            // test instead of being silently ignored.
            this.level = (WorldGenLevel) Proxy.newProxyInstance(WorldGenLevel.class.getClassLoader(),
                    new Class[] {WorldGenLevel.class}, (proxy, method, args) -> switch (method.getName()) {
                        case "getBlockState" -> state((BlockPos) args[0]);
                        case "getFluidState" -> state((BlockPos) args[0]).getFluidState();
                        case "isEmptyBlock" -> state((BlockPos) args[0]).isAir();
                        case "setBlock" -> {
                            // An immutable copy is stored because callers may reuse a mutable
                            // position for later writes.
                            BlockPos pos = ((BlockPos) args[0]).immutable();
                            if (!clip.isInside(pos)) throw new AssertionError("Write escaped chunk clip: " + pos);
                            BlockState value = (BlockState) args[1];
                            blocks.put(pos, value);
                            if (value.is(Blocks.CHEST)) {
                                // putIfAbsent keeps the existing chest entity, with whatever loot
                                // table was set on it, if the same chest block is written again.
                                chests.putIfAbsent(pos, new ChestBlockEntity(pos, value));
                            } else chests.remove(pos);
                            yield true;
                        }
                        case "getBlockEntity" -> chests.get(args[0]);
                        case "getHeightmapPos" -> {
                            // The position is the second argument, after the heightmap type; the
                            // answer keeps x and z and replaces y.
                            BlockPos pos = (BlockPos) args[1];
                            int height = (heightmapHeight == null ? surfaceHeight : heightmapHeight)
                                    .applyAsInt(pos.getX(), pos.getZ());
                            yield new BlockPos(pos.getX(), height, pos.getZ());
                        }
                        // getHeight always answers from surfaceHeight, even when heightmapHeight
                        // is set.
                        case "getHeight" -> surfaceHeight.applyAsInt((int) args[1], (int) args[2]);
                        case "getSeaLevel" -> 63;
                        case "getMinY" -> -64;
                        case "getMaxY" -> 320;
                        case "scheduleTick" -> null;
                        // getChunk is called with either a BlockPos or chunk x/z ints; both forms
                        // resolve to the same cached chunk.
                        case "getChunk" -> chunks.computeIfAbsent(args[0] instanceof BlockPos block
                                ? ChunkPos.containing(block) : new ChunkPos((int) args[0], (int) args[1]),
                                chunk -> new ProtoChunk(chunk, UpgradeData.EMPTY, server, server.palettedContainerFactory(), null));
                        case "toString" -> "ClassicVillageRecordingWorld";
                        case "hashCode" -> System.identityHashCode(proxy);
                        case "equals" -> proxy == args[0];
                        default -> throw new UnsupportedOperationException("Unexpected world call: " + method);
                    });
        }

        /**
         * Example with surface height 64: unwritten y 63 is grass, y 62 and below is stone, and y
         * 64 and up is air.
         */
        BlockState state(BlockPos pos) {
            int height = surfaceHeight.applyAsInt(pos.getX(), pos.getZ());
            return blocks.getOrDefault(pos, pos.getY() == height - 1
                    ? Blocks.GRASS_BLOCK.defaultBlockState()
                    : pos.getY() < height - 1 ? Blocks.STONE.defaultBlockState() : Blocks.AIR.defaultBlockState());
        }

        void place(LegacyVillagePiece piece, BoundingBox clip) {
            this.clip = clip;
            // A fixed RandomSource seed keeps random block choices identical between full and
            // chunked placements. The chunk position comes from the clip's min corner; for
            // example, minX −32 gives chunk −2.
            piece.postProcess(level, server.structureManager(), server.getChunkSource().getGenerator(),
                    RandomSource.create(12_345L), clip, new ChunkPos(clip.minX() >> 4, clip.minZ() >> 4), BlockPos.ZERO);
        }

        void placeStart(LegacyVillagePiece piece, BoundingBox clip) {
            this.clip = clip;
            // Uses the registered revived_roses:classic_village structure, so the lookup throws if
            // it is not registered.
            Structure structure = server.registryAccess().lookupOrThrow(Registries.STRUCTURE)
                    .getValue(Identifier.fromNamespaceAndPath("revived_roses", "classic_village"));
            // Wraps the single piece in a StructureStart at chunk zero. placeInChunk then decides
            // whether the piece's bounding box reaches the clipped chunk.
            StructureStart start = new StructureStart(structure, ChunkPos.ZERO, 0, new PiecesContainer(List.of(piece)));
            start.placeInChunk(level, server.structureManager(), server.getChunkSource().getGenerator(),
                    RandomSource.create(12_345L), clip, new ChunkPos(clip.minX() >> 4, clip.minZ() >> 4));
        }
    }
}
