/*
 * Decides whether and where a classic village spawns, and builds its layout. When the config flag
 * is on, it samples the surface height and biome two blocks into the chunk and turns the biome
 * into a village type. It then grows a layout from a Random drawn off the context random. Layouts
 * with two or fewer non-road pieces are rejected. The returned stub's builder drops each piece
 * onto the ground under its own center. createLayout expands pending roads before pending
 * buildings, then adds lamps if needed and gives every piece one shared road flag.
 */
package com.belrador.revived_roses.worldgen.legacy;

import com.belrador.revived_roses.RevivedRosesConfig;
import com.belrador.revived_roses.worldgen.ModStructures;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public final class ClassicVillageStructure extends Structure {
    public static final MapCodec<ClassicVillageStructure> CODEC = simpleCodec(ClassicVillageStructure::new);

    public ClassicVillageStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        if (!RevivedRosesConfig.ENABLE_CLASSIC_VILLAGES.get()) {
            return Optional.empty();
        }

        // The +2 offset moves the sampling point off the chunk's corner block; the same x and z
        // are later passed to createLayout.
        int x = context.chunkPos().getMinBlockX() + 2;
        int z = context.chunkPos().getMinBlockZ() + 2;
        int y = context.chunkGenerator().getFirstFreeHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor(), context.randomState());
        Holder<Biome> biome = context.biomeResolver().getNoiseBiome(QuartPos.fromBlock(x), QuartPos.fromBlock(y), QuartPos.fromBlock(z));
        // Type codes: desert 1, savanna 2, taiga 3, and any other biome 0.
        // LegacyWorld.spawnVillager reads the same numbers to choose the villager type.
        int type = biome.is(Biomes.DESERT) ? 1 : biome.is(Biomes.SAVANNA) ? 2 : biome.is(Biomes.TAIGA) ? 3 : 0;
        // The layout uses one long drawn from the context random, so it depends only on that seed,
        // the position and the type.
        List<LegacyVillagePiece> pieces = createLayout(new Random(context.random().nextLong()), x, z, type);
        long buildings = pieces.stream().filter(piece -> !(piece instanceof LegacyVillagePieces.RoadPiece)).count();
        // At least three non-road pieces are needed. For example, a count of 2 returns empty.
        if (buildings <= 2) {
            return Optional.empty();
        }

        return Optional.of(new GenerationStub(new BlockPos(x, y, z), builder -> {
            for (LegacyVillagePiece piece : pieces) {
                LegacyBox box = piece.legacyBox();
                // Integer midpoint: a box from minX 10 to maxX 17 gives centerX 13.
                int centerX = (box.minX + box.maxX) / 2;
                int centerZ = (box.minZ + box.maxZ) / 2;
                int ground = context.chunkGenerator().getFirstFreeHeight(centerX, centerZ, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor(), context.randomState());
                // pieces are laid out at y = 64, shift each one onto the surface under its center
                piece.moveBy(0, ground - 64, 0);
                builder.addPiece(piece);
            }
        }));
    }

    /**
     * Returns the start piece followed by every piece the expansion added; callers still have to
     * move the pieces to ground height.
     */
    public static List<LegacyVillagePiece> createLayout(Random random, int x, int z, int type) {
        List<LegacyVillagePiece> pieces = new ArrayList<>();
        LegacyVillagePieces.Start start = new LegacyVillagePieces.Start(type, 0, random, x, z, LegacyVillagePieces.buildWeights(random, 0), 0);
        pieces.add(start);
        start.addChildren(start, pieces, random);

        // Each addChildren call can queue more work on start.roads or start.pieces. Roads are
        // always drained first, and buildings are picked only once no road is pending.
        while (!start.roads.isEmpty() || !start.pieces.isEmpty()) {
            List<LegacyVillagePiece> pending = !start.roads.isEmpty() ? start.roads : start.pieces;
            // A random pending entry is removed before it expands, so no entry expands twice.
            LegacyVillagePiece piece = pending.remove(random.nextInt(pending.size()));
            piece.addChildren(start, pieces, random);
        }

        ensureRoadsideLamps(start, pieces, random);

        // One coin flip serves the whole village, so all pieces agree on the road flag.
        boolean gravelRoads = random.nextBoolean();
        for (LegacyVillagePiece piece : pieces) {
            ((LegacyVillagePieces.VillagePiece) piece).gravelRoads = gravelRoads;
        }
        return pieces;
    }

    /**
     * Returns at once when the village has two lamps already. Otherwise it tries spots beside each
     * Road piece and stops as soon as the total reaches two.
     */
    private static void ensureRoadsideLamps(
            LegacyVillagePieces.Start start,
            List<LegacyVillagePiece> pieces,
            Random random) {
        long lamps = pieces.stream().filter(LegacyVillagePieces.Lamp.class::isInstance).count();
        if (lamps >= 2) {
            return;
        }

        // toList takes a snapshot, so adding lamps to pieces below does not disturb this loop.
        List<LegacyVillagePiece> roads = pieces.stream()
                .filter(LegacyVillagePieces.Road.class::isInstance)
                .toList();

        for (LegacyVillagePiece road : roads) {
            LegacyBox bounds = road.legacyBox();
            boolean alongZ = road.getFacing().getAxis() == Direction.Axis.Z;
            int length = alongZ ? bounds.getZSize() : bounds.getXSize();
            // Spots sit every four blocks from 2 to length-3. For length 13 they are 2, 6 and 10;
            // a road shorter than 5 gets none.
            for (int offset = 2; offset <= length - 3; offset += 4) {
                for (int side = 0; side < 2; side++) {
                    Direction facing = alongZ
                            ? (side == 0 ? Direction.WEST : Direction.EAST)
                            : (side == 0 ? Direction.NORTH : Direction.SOUTH);
                    // The lamp sits one block outside the road's side and faces away from it. On a
                    // Z-axis road, side 0 is x = minX-1 facing WEST.
                    int x = alongZ ? (side == 0 ? bounds.minX - 1 : bounds.maxX + 1) : bounds.minX + offset;
                    int z = alongZ ? bounds.minZ + offset : (side == 0 ? bounds.minZ - 1 : bounds.maxZ + 1);
                    // A null box means there is no lamp at this spot; the loop moves on.
                    LegacyBox lamp = LegacyVillagePieces.Lamp.computeBox(start, pieces, random, x, bounds.minY, z, facing);
                    if (lamp != null) {
                        pieces.add(new LegacyVillagePieces.Lamp(start, road.getDepth() + 1, random, lamp, facing));
                        // The count carries across roads, so finding two lamps on the first road
                        // ends the whole search.
                        if (++lamps >= 2) {
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.CLASSIC_VILLAGE.get();
    }
}
