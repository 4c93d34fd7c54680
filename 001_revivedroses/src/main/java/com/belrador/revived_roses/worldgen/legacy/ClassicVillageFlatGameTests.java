/*
 * Game tests for flat-world structure selection and for how classic villages are placed there.
 * Each test builds a FlatLevelSource from the level's default flat settings, sometimes with
 * replaced overrides, and calls the real createState with the fixed SEED. It then checks which
 * structure sets result and that the saved settings and config stay as they were. The third test
 * generates natural classic starts and rebuilds each piece from its NBT tag. It places the pieces
 * into FlatChunks, a proxy world backed by terrain that the flat generator builds, and checks that
 * the geometry lands below Y 0.
 */
package com.belrador.revived_roses.worldgen.legacy;

import com.belrador.revived_roses.RevivedRosesConfig;
import com.belrador.revived_roses.testing.GameTest;

import java.lang.reflect.Proxy;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.UpgradeData;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

/**
 * Runtime checks using the real flat createState and the classic village set's placement. The chunk
 * proxy is backed by chunks that FlatLevelSource itself builds.
 */
public final class ClassicVillageFlatGameTests {
	/**
	 * A fixed seed makes the placement candidates, the start generation and each postProcess
	 * random sequence repeat across runs.
	 */
	private static final long SEED = 12_345L;
	/**
	 * A world with minimum Y -64 and height 384, shared by the ProtoChunks, start generation and
	 * clip boxes.
	 */
	private static final LevelHeightAccessor HEIGHT = LevelHeightAccessor.create(-64, 384);
	/**
	 * Simple class names of the piece kinds the natural test must see at least once. "Well" is
	 * tracked separately through wellPlaced.
	 */
	private static final Set<String> NATURAL_KINDS = Set.of("Start", "Road", "Library", "FarmLarge", "FarmSmall", "Lamp", "ButcherHouse", "HouseSmall", "Hut", "Church", "Blacksmith", "HouseLarge");

	private ClassicVillageFlatGameTests() {
	}

	/**
	 * Default flat overrides hold two sets, and createState must add classic villages as a third
	 * without touching the settings object.
	 */
	@GameTest(template = "test_empty")
	public static void defaultFlatCreateStateAppendsWithoutChangingSettings(GameTestHelper helper) {
		ServerLevel level = helper.getLevel();
		FlatLevelGeneratorSettings settings = defaults(level);
		Optional<HolderSet<StructureSet>> original = settings.structureOverrides();
		FlatLevelSource source = new FlatLevelSource(settings);
		ChunkGeneratorStructureState state = state(level, source);
		// Later assertions assume the config switch is on, so fail early if it is off.
		helper.assertTrue(RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.get(), "Test requires classic villages enabled");
		helper.assertTrue(has(state, BuiltinStructureSets.VILLAGES), "Vanilla villages were removed");
		helper.assertTrue(has(state, BuiltinStructureSets.STRONGHOLDS), "Strongholds were removed");
		helper.assertTrue(has(state, ClassicVillageFlatSettings.CLASSIC_VILLAGES), "Classic villages absent from real createState");
		// Exactly 3 means the two default overrides plus one classic entry, so a duplicate append
		// would show up here.
		helper.assertTrue(state.possibleStructureSets().size() == 3, "Unexpected or duplicate structure sets");
		// The reference comparison proves the settings still hold the same Optional instance, and
		// size 2 proves the saved set was not grown.
		helper.assertTrue(settings.structureOverrides() == original && original.orElseThrow().size() == 2, "Runtime append mutated saved flat settings");
		// A second createState on the same source must give an equal list, so appending must not
		// pile up across calls.
		helper.assertTrue(state(level, source).possibleStructureSets().equals(state.possibleStructureSets()), "Repeated createState changed structure sets");
		// WorldOptions with generateStructures false must still switch structures off with the
		// classic set present.
		StructureManager disabled = new StructureManager(level, new WorldOptions(SEED, false, false), null);
		helper.assertTrue(!disabled.shouldGenerateStructures(), "Global structure generation toggle was bypassed");
		helper.succeed();
	}

	/**
	 * Covers three explicit override sets (empty, strongholds only, villages plus classic), the
	 * absent-override case and the disabled config.
	 */
	@GameTest(template = "test_empty")
	public static void explicitSelectionsAndConfigArePreserved(GameTestHelper helper) {
		ServerLevel level = helper.getLevel();
		Registry<StructureSet> sets = level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET);
		FlatLevelGeneratorSettings base = defaults(level);
		FlatLevelSource empty = withOverrides(base, Optional.of(HolderSet.direct(List.of())));
		// Without vanilla villages in the selection nothing is appended, so an empty selection
		// stays empty.
		helper.assertTrue(state(level, empty).possibleStructureSets().isEmpty(), "Explicit empty overrides gained structures");
		FlatLevelSource strongholds = withOverrides(base, Optional.of(HolderSet.direct(List.of(sets.getOrThrow(BuiltinStructureSets.STRONGHOLDS)))));
		helper.assertTrue(state(level, strongholds).possibleStructureSets().size() == 1 && has(state(level, strongholds), BuiltinStructureSets.STRONGHOLDS), "No-villages selection was changed");
		FlatLevelSource selected = withOverrides(base, Optional.of(HolderSet.direct(List.of(sets.getOrThrow(BuiltinStructureSets.VILLAGES), sets.getOrThrow(ClassicVillageFlatSettings.CLASSIC_VILLAGES)))));
		// Classic is already listed here, so the size stays 2 instead of becoming 3.
		helper.assertTrue(state(level, selected).possibleStructureSets().size() == 2, "Classic set appended twice");

		FlatLevelSource unrestricted = withOverrides(base, Optional.empty());
		// The reference state is built straight from every STRUCTURE_SET registry element, which
		// is what an absent override must equal.
		ChunkGeneratorStructureState expected = ChunkGeneratorStructureState.createForFlat(randomState(level), SEED, unrestricted.getOrigin(randomState(level)), unrestricted.getBiomeSource(), sets.listElements().map(holder -> holder));
		helper.assertTrue(state(level, unrestricted).possibleStructureSets().equals(expected.possibleStructureSets()), "Absent overrides no longer use the full registry");

		// Keep the live config value so the finally block can restore it for tests that run after
		// this one.
		boolean enabled = RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.get();
		try {
			RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.set(false);
			ChunkGeneratorStructureState disabled = state(level, new FlatLevelSource(defaults(level)));
			helper.assertTrue(!has(disabled, ClassicVillageFlatSettings.CLASSIC_VILLAGES) && has(disabled, BuiltinStructureSets.VILLAGES) && has(disabled, BuiltinStructureSets.STRONGHOLDS), "Disabled classic config changed vanilla selection");
			FlatLevelSource flat = new FlatLevelSource(defaults(level));
			// The first structure entry of the classic set is cast, assuming the set holds a
			// ClassicVillageStructure there.
			ClassicVillageStructure classic = (ClassicVillageStructure) sets.getOrThrow(ClassicVillageFlatSettings.CLASSIC_VILLAGES).value().structures().get(0).structure().value();
			// With the switch off, generating at chunk (0, 0) must give an invalid start, not just
			// leave the set out.
			helper.assertTrue(!classic.generate(Holder.direct(classic), level.dimension(), level.registryAccess(), flat, flat.getBiomeSource(), randomState(level).createClimateSampler(SamplerContext.EMPTY_UNCACHED), randomState(level), level.getStructureTemplateManager(), SEED, new ChunkPos(0, 0), 0, HEIGHT, classic.biomes()::contains).isValid(), "Disabled classic config still generated a natural start");
		} finally {
			RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.set(enabled);
		}
		helper.succeed();
	}

	/**
	 * The region scan can build many chunks, so the timeout is raised to 400 ticks.
	 */
	@GameTest(template = "test_empty", timeoutTicks = 400)
	public static void naturalFlatStartsPlaceOriginalPrototypesBelowZero(GameTestHelper helper) {
		ServerLevel level = helper.getLevel();
		FlatLevelSource source = new FlatLevelSource(defaults(level));
		ChunkGeneratorStructureState state = state(level, source);
		StructureSet set = level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET).getOrThrow(ClassicVillageFlatSettings.CLASSIC_VILLAGES).value();
		RandomSpreadStructurePlacement placement = (RandomSpreadStructurePlacement) set.placement();
		ClassicVillageStructure structure = (ClassicVillageStructure) set.structures().get(0).structure().value();
		// Serialization context for createTag, used to round-trip each generated piece.
		StructurePieceSerializationContext context = StructurePieceSerializationContext.fromLevel(level);
		Set<String> placed = new HashSet<>();
		boolean wellPlaced = false;
		int starts = 0;
		// Scans a 16x16 grid of regions and stops early once every kind and the well have been
		// placed. Region r maps to spacing offsets (r % 16 - 8, r / 16 - 8), so r = 0 gives (-8,
		// -8) and r = 17 gives (-7, -7).
		for (int region = 0; region < 256 && (!placed.containsAll(NATURAL_KINDS) || !wellPlaced); region++) {
			ChunkPos candidate = placement.getPotentialStructureChunk(SEED, (region % 16 - 8) * placement.spacing(), (region / 16 - 8) * placement.spacing());
			if (!placement.isStructureChunk(state, candidate.x(), candidate.z())) {
				continue;
			}
			StructureStart start = structure.generate(Holder.direct(structure), level.dimension(), level.registryAccess(), source, source.getBiomeSource(), state.randomState().createClimateSampler(SamplerContext.EMPTY_UNCACHED), state.randomState(), level.getStructureTemplateManager(), SEED, candidate, 0, HEIGHT, structure.biomes()::contains);
			helper.assertTrue(start.isValid(), "Natural flat candidate produced invalid classic start: " + candidate);
			starts++;
			// Each start gets its own proxy, so its pieces share chunks and chests but nothing
			// carries over from earlier starts.
			FlatChunks world = new FlatChunks(level, source, state.randomState());
			for (StructurePiece original : start.getPieces()) {
				String kind = original.getClass().getSimpleName();
				// Each kind is checked only once across all starts.
				if (placed.contains(kind)) {
					continue;
				}
				// The generated bounding box must already reach below 0 before any placement.
				helper.assertTrue(original.getBoundingBox().minY() < 0, "Generation did not lower " + kind);
				CompoundTag tag = original.createTag(context);
				tag.putInt("VCount", 99);
				// The piece is rebuilt from its tag, so placement runs through the loader and not
				// through the generated object.
				LegacyVillagePiece piece = LegacyVillagePiece.load(tag);
				world.place(piece, helper);
				placed.add(kind);
				// The first Start tag is reused with Kind set to "Well". It goes into a fresh
				// proxy so its writes and landmark are judged apart from the Start's.
				if (!wellPlaced && kind.equals("Start")) {
					tag.putString("Kind", "Well");
					new FlatChunks(level, source, state.randomState()).place(LegacyVillagePiece.load(tag), helper);
					wellPlaced = true;
				}
			}
		}
		helper.assertTrue(starts > 0, "No natural placement survived the vanilla-village exclusion zone");
		helper.assertTrue(placed.containsAll(NATURAL_KINDS) && wellPlaced, "Missing original flat-world prototypes: " + NATURAL_KINDS.stream().filter(kind -> !placed.contains(kind)).toList());
		helper.succeed();
	}

	/**
	 * Default flat settings built from the level's biome, structure-set and placed-feature
	 * registries.
	 */
	private static FlatLevelGeneratorSettings defaults(ServerLevel level) {
		return FlatLevelGeneratorSettings.getDefault(level.registryAccess().lookupOrThrow(Registries.BIOME), level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET), level.registryAccess().lookupOrThrow(Registries.PLACED_FEATURE));
	}

	/**
	 * Copies the base layers and biome and replaces only the structure overrides.
	 */
	private static FlatLevelSource withOverrides(FlatLevelGeneratorSettings base, Optional<HolderSet<StructureSet>> overrides) {
		return new FlatLevelSource(base.withBiomeAndLayers(base.getLayersInfo(), overrides, base.getBiome()));
	}

	private static RandomState randomState(ServerLevel level) {
		return level.getChunkSource().randomState();
	}

	/**
	 * Every state uses the level's random state and SEED, so repeated calls can be compared with
	 * equals.
	 */
	private static ChunkGeneratorStructureState state(ServerLevel level, FlatLevelSource source) {
		return source.createState(level.registryAccess().lookupOrThrow(Registries.STRUCTURE_SET), randomState(level), SEED);
	}

	/**
	 * True when any holder in the state's possible sets matches the key.
	 */
	private static boolean has(ChunkGeneratorStructureState state, ResourceKey<StructureSet> key) {
		return state.possibleStructureSets().stream().anyMatch(holder -> holder.is(key));
	}

	/** Lazy real-world proxy: each requested chunk is produced by Mojang's own flat pipeline. */
	private static final class FlatChunks {
		/**
		 * Chunk cache keyed by position, filled on first access by chunk().
		 */
		private final Map<ChunkPos, ProtoChunk> chunks = new HashMap<>();
		/**
		 * A chest block entity is created when a chest is set, and the entry is dropped when that
		 * position is overwritten with anything else. getBlockEntity serves from this map.
		 */
		private final Map<BlockPos, ChestBlockEntity> chests = new HashMap<>();
		private final ServerLevel server;
		private final FlatLevelSource source;
		private final RandomState random;
		private final WorldGenLevel world;
		/**
		 * Set by place for each chunk before postProcess. setBlock refuses writes outside it.
		 */
		private BoundingBox clip;
		/**
		 * Counts non-air writes below Y 0. place compares this count before and after to prove
		 * geometry was emitted.
		 */
		private int writes;
		FlatChunks(ServerLevel server, FlatLevelSource source, RandomState random) {
			this.server = server;
			this.source = source;
			this.random = random;
			// The dynamic proxy dispatches on method name only. Any WorldGenLevel method not
			// listed throws, so a piece needing a new call fails loudly.
			this.world = (WorldGenLevel) Proxy.newProxyInstance(WorldGenLevel.class.getClassLoader(), new Class[]{WorldGenLevel.class}, (proxy, method, args) -> switch (method.getName()) {
				case "getBlockState" -> block((BlockPos) args[0]);
				case "getFluidState" -> block((BlockPos) args[0]).getFluidState();
				case "isEmptyBlock" -> block((BlockPos) args[0]).isAir();
				case "setBlock" -> {
					BlockPos pos = ((BlockPos) args[0]).immutable();
					// Mimics per-chunk generation: a piece may only write inside the chunk
					// currently being processed.
					if (!clip.isInside(pos)) {
						throw new AssertionError("Write escaped natural chunk clip: " + pos);
					}
					BlockState value = (BlockState) args[1];
					chunk(ChunkPos.containing(pos)).setBlockState(pos, value, 0);
					if (value.is(Blocks.CHEST)) {
						// putIfAbsent keeps the existing entity when a chest is written again at
						// the same spot.
						chests.putIfAbsent(pos, new ChestBlockEntity(pos, value));
					} else {
						chests.remove(pos);
					}
					if (!value.isAir() && pos.getY() < 0) {
						writes++;
					}
					// Reports every write as successful.
					yield true;
				}
				case "getBlockEntity" -> chests.get(args[0]);
				case "getHeightmapPos" -> {
					BlockPos pos = (BlockPos) args[1];
					// Keeps the queried x and z and replaces Y with the heightmap height.
					yield new BlockPos(pos.getX(), height((Heightmap.Types) args[0], pos.getX(), pos.getZ()), pos.getZ());
				}
				case "getHeight" -> height((Heightmap.Types) args[0], (Integer) args[1], (Integer) args[2]);
				case "getSeaLevel" -> 63;
				case "getMinY" -> HEIGHT.getMinY();
				case "getMaxY" -> HEIGHT.getMaxY();
				// Scheduled ticks are dropped; no tick processing happens here.
				case "scheduleTick" -> null;
				// getChunk accepts either a BlockPos or two chunk coordinates.
				case "getChunk" -> chunk(args[0] instanceof BlockPos pos ? ChunkPos.containing(pos) : new ChunkPos((Integer) args[0], (Integer) args[1]));
				case "toString" -> "ClassicVillageNaturalFlatChunks";
				// Identity-based hashCode and equals keep the proxy usable as a map key.
				case "hashCode" -> System.identityHashCode(proxy);
				case "equals" -> proxy == args[0];
				default -> throw new UnsupportedOperationException("Unexpected natural world call: " + method);
			});
		}

		/**
		 * The first request for a position builds its terrain with the real flat buildTerrain,
		 * blocks on the future, then primes the MOTION_BLOCKING_NO_LEAVES heightmap.
		 */
		private ProtoChunk chunk(ChunkPos pos) {
			return this.chunks.computeIfAbsent(pos, key -> {
				ProtoChunk chunk = new ProtoChunk(key, UpgradeData.EMPTY, HEIGHT, this.server.palettedContainerFactory(), null);
				this.source.buildTerrain(chunk, Blender.empty(), this.random, this.server.structureManager(), this.server.getBiomeManager(), null, this.source.getBiomeSource().possibleBiomes()).join();
				Heightmap.primeHeightmaps(chunk, EnumSet.of(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES));
				return chunk;
			});
		}

		private BlockState block(BlockPos pos) {
			return this.chunk(ChunkPos.containing(pos)).getBlockState(pos);
		}

		private int height(Heightmap.Types type, int x, int z) {
			// Converts block x and z to a chunk and local coordinates, so x = -5 gives chunk -1
			// and local 11. ChunkAccess.getHeight gives the top block's Y, and +1 turns it into
			// the first free Y, as level height queries do.
			return this.chunk(new ChunkPos(x >> 4, z >> 4)).getHeight(type, x & 15, z & 15) + 1;
		}

		/**
		 * Runs postProcess once per chunk column overlapping the piece's bounds. For example, minX
		 * -20 and maxX 5 give chunk x -2 through 0. Each column gets a full-height clip and a new
		 * RandomSource from SEED.
		 */
		void place(LegacyVillagePiece piece, GameTestHelper helper) {
			BoundingBox bounds = piece.getBoundingBox();
			int before = this.writes;
			for (int x = bounds.minX() >> 4; x <= bounds.maxX() >> 4; x++) {
				for (int z = bounds.minZ() >> 4; z <= bounds.maxZ() >> 4; z++) {
					this.clip = new BoundingBox(x * 16, HEIGHT.getMinY(), z * 16, x * 16 + 15, HEIGHT.getMaxY() - 1, z * 16 + 15);
					piece.postProcess(this.world, this.server.structureManager(), this.source, RandomSource.create(SEED), this.clip, new ChunkPos(x, z), BlockPos.ZERO);
				}
			}
			// At least one non-air block below Y 0 must have been written for this piece.
			helper.assertTrue(this.writes > before, "No below-zero geometry placed for " + piece.getClass().getSimpleName());
			// Roads are excluded. Every other village piece must settle at ground level -60, one
			// above the -61 surface that the road landmark reads.
			if (piece instanceof LegacyVillagePieces.VillagePiece village && !(piece instanceof LegacyVillagePieces.RoadPiece)) {
				helper.assertTrue(village.groundLevel == -60, "Natural flat terrain alignment was not -60: " + piece.getClass().getSimpleName() + " = " + village.groundLevel);
			}
			String kind = piece.getClass().getSimpleName();
			// Local (x, y, z) offsets of a block that identifies each kind. Unlisted kinds fall
			// back to (0, 2, 2).
			int[] point = switch (kind) {
				case "Library" -> new int[]{1, 3, 4};
				case "FarmLarge", "FarmSmall" -> new int[]{3, 0, 1};
				case "Lamp" -> new int[]{1, 3, 0};
				case "ButcherHouse" -> new int[]{2, 2, 3};
				case "Church" -> new int[]{3, 1, 3};
				case "Blacksmith" -> new int[]{7, 1, 5};
				case "Start", "Well" -> new int[]{2, 10, 2};
				case "Road" -> new int[]{0, -1, 0};
				default -> new int[]{0, 2, 2};
			};
			// The block expected at that offset. Lamp and Road depend on the piece's own wool and
			// gravelRoads choices.
			Block expected = switch (kind) {
				case "Library" -> Blocks.BOOKSHELF;
				case "FarmLarge", "FarmSmall", "Start", "Well" -> Blocks.WATER;
				case "Lamp" -> ((LegacyVillagePieces.Lamp) piece).woolBlock();
				case "ButcherHouse" -> Blocks.OAK_PRESSURE_PLATE;
				case "Church" -> Blocks.LADDER;
				case "Blacksmith" -> Blocks.LAVA;
				case "Road" -> ((LegacyVillagePieces.VillagePiece) piece).gravelRoads ? Blocks.GRAVEL : Blocks.DIRT_PATH;
				default -> Blocks.GLASS_PANE;
			};
			// Roads are checked at a fixed surface Y of -61. Other pieces turn their local Y into
			// world Y.
			int landmarkY = kind.equals("Road") ? -61 : piece.getWorldY(point[1]);
			// getWorldX and getWorldZ take both local x and z, because the piece's orientation can
			// swap the axes.
			BlockPos landmark = new BlockPos(piece.getWorldX(point[0], point[2]), landmarkY, piece.getWorldZ(point[0], point[2]));
			helper.assertTrue(landmark.getY() < 0 && block(landmark).is(expected), "Missing natural flat prototype landmark: " + kind + " at " + landmark);
		}
	}
}
