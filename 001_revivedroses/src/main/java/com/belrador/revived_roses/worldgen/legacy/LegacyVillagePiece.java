/*
 * Base class for classic village pieces. legacyBox is mirrored into the inherited bounding box,
 * and world-generation calls are adapted to build(LegacyWorld, Random, LegacyBox). Saving writes
 * the class's simple name under Kind, and load maps that name back to a subclass. Load then
 * restores the box, depth, orientation and the subclass's own data. The drawing helpers take
 * piece-local coordinates, turn them into world positions through the orientation and box, and
 * clip every change to the given box.
 */
package com.belrador.revived_roses.worldgen.legacy;

import com.belrador.revived_roses.worldgen.ModStructures;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The LegacyBox legacyBox is the authoritative bounds. The inherited boundingBox is only a copy,
 * refreshed by syncBounds before anything reads it.
 */
public abstract class LegacyVillagePiece extends StructurePiece {
    protected LegacyBox legacyBox;
    protected int depth;

    protected LegacyVillagePiece() {
        this(0);
    }

    protected LegacyVillagePiece(int depth) {
        // This placeholder box stands until legacyBox is assigned and syncBounds replaces it.
        super(ModStructures.LEGACY_VILLAGE_PIECE.get(), depth, new BoundingBox(0, 64, 0, 0, 64, 0));
        this.depth = depth;
    }

    public static LegacyVillagePiece load(CompoundTag tag) {
        // The case strings must equal the subclass simple names that addAdditionalSaveData writes.
        // Renaming a subclass stops its saved pieces from loading.
        LegacyVillagePiece piece = switch (tag.getStringOr("Kind", "")) {
            case "Well" -> new LegacyVillagePieces.Well();
            case "Start" -> new LegacyVillagePieces.Start();
            case "Road" -> new LegacyVillagePieces.Road();
            case "Lamp" -> new LegacyVillagePieces.Lamp();
            case "HouseSmall" -> new LegacyVillagePieces.HouseSmall();
            case "HouseLarge" -> new LegacyVillagePieces.HouseLarge();
            case "Library" -> new LegacyVillagePieces.Library();
            case "FarmSmall" -> new LegacyVillagePieces.FarmSmall();
            case "FarmLarge" -> new LegacyVillagePieces.FarmLarge();
            case "Blacksmith" -> new LegacyVillagePieces.Blacksmith();
            case "Church" -> new LegacyVillagePieces.Church();
            case "ButcherHouse" -> new LegacyVillagePieces.ButcherHouse();
            case "Hut" -> new LegacyVillagePieces.Hut();
            default -> throw new IllegalArgumentException("Unknown classic village piece: " + tag.getStringOr("Kind", ""));
            
        };

        // BB, GD and O are the keys the inherited StructurePiece save writes. O holds the 2D data
        // value, or -1 when there is no orientation.
        int[] bb = tag.getIntArray("BB").orElseGet(() -> new int[0]);
        piece.legacyBox = new LegacyBox(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]);
        piece.depth = tag.getIntOr("GD", 0);
        // genDepth is kept equal to depth so the inherited code and this class agree.
        piece.genDepth = piece.depth;
        int orientation = tag.getIntOr("O", 0);
        piece.setOrientation(orientation == -1 ? null : Direction.from2DDataValue(orientation));
        // Subclass data is read after the common fields, and syncBounds then replaces the
        // placeholder box with the loaded one.
        piece.readData(new LegacyTag(tag));
        piece.syncBounds();
        return piece;
    }

    /**
     * Subclass hook. A subclass that overrides writeData should read back the same keys in
     * readData.
     */
    protected void writeData(LegacyTag tag) {
    }

    protected void readData(LegacyTag tag) {
    }

    /**
     * The default adds no children, so a piece that does not override it ends its branch of the
     * layout.
     */
    public void addChildren(LegacyVillagePiece start, List<LegacyVillagePiece> pieces, Random random) {
    }

    public abstract boolean build(LegacyWorld level, Random random, LegacyBox chunkBox);

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        // getSimpleName is the value that load switches on.
        tag.putString("Kind", this.getClass().getSimpleName());
        writeData(new LegacyTag(tag));
    }

    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos referencePos) {
        // Each call gets a fresh java.util.Random seeded from the world random. syncBounds
        // afterwards picks up any change build made to legacyBox.
        build(new LegacyWorld(level), new Random(random.nextLong()), new LegacyBox(chunkBox));
        syncBounds();
    }

    /**
     * The box is copied only when some coordinate differs, and nothing happens while legacyBox is null.
     */
    private void syncBounds() {
        if (legacyBox != null
                && (boundingBox.minX() != legacyBox.minX || boundingBox.minY() != legacyBox.minY || boundingBox.minZ() != legacyBox.minZ
                || boundingBox.maxX() != legacyBox.maxX || boundingBox.maxY() != legacyBox.maxY || boundingBox.maxZ() != legacyBox.maxZ)) {
            this.boundingBox = legacyBox.toBoundingBox();
        }
    }

    /**
     * Syncing first means callers see any move made through legacyBox.
     */
    @Override
    public BoundingBox getBoundingBox() {
        syncBounds();
        return super.getBoundingBox();
    }

    public LegacyBox legacyBox() {
        return legacyBox;
    }

    public int getDepth() {
        return depth;
    }

    public Direction getFacing() {
        return this.getOrientation();
    }

    public void setFacing(Direction direction) {
        setOrientation(direction);
    }

    /**
     * legacyBox is moved first and the inherited box follows it, so the two never disagree after a move.
     */
    public void moveBy(int x, int y, int z) {
        legacyBox.move(x, y, z);
        syncBounds();
    }

    /**
     * The inherited getWorldX, getWorldY and getWorldZ read boundingBox and the orientation, so
     * the box is synced before each conversion.
     */
    protected int worldX(int x, int z) {
        syncBounds();
        return this.getWorldX(x, z);
    }

    protected int worldY(int y) {
        syncBounds();
        return this.getWorldY(y);
    }

    protected int worldZ(int x, int z) {
        syncBounds();
        return this.getWorldZ(x, z);
    }

    /**
     * Returns the first match in list order, or null when none intersects. Pieces without a box
     * are skipped.
     */
    public static LegacyVillagePiece findIntersecting(List<LegacyVillagePiece> pieces, LegacyBox box) {
        for (LegacyVillagePiece piece : pieces) {
            if (piece.legacyBox != null && piece.legacyBox.intersects(box)) {
                return piece;
            }
        }
        return null;
    }

    /**
     * After the inherited clipped placement, fences, iron bars and stairs inside clip are marked
     * for post-processing so their shapes can be updated against neighbours later.
     */
    protected void placeBlock(LegacyWorld world, BlockState state, int x, int y, int z, LegacyBox clip) {
        syncBounds();
        this.placeBlock(world.level, state, x, y, z, clip.toBoundingBox());
        BlockPos pos = new BlockPos(worldX(x, z), worldY(y), worldZ(x, z));
        if (clip.contains(pos) && (state.getBlock() instanceof FenceBlock || state.getBlock() instanceof IronBarsBlock || state.getBlock() instanceof StairBlock)) {
            world.level.getChunk(pos).markPosForPostProcessing(pos);
        }
    }

    protected BlockState getBlockAt(LegacyWorld world, int x, int y, int z, LegacyBox clip) {
        BlockPos pos = new BlockPos(worldX(x, z), worldY(y), worldZ(x, z));
        // Positions outside clip read as air, so fillBox with skipAir leaves them
        // untouched.
        return clip.contains(pos) ? world.getBlockState(pos) : Blocks.AIR.defaultBlockState();
    }

    /**
     * Short form that fills the whole region with air.
     */
    protected void fillBox(LegacyWorld world, LegacyBox clip, int x1, int y1, int z1, int x2, int y2, int z2) {
        fillBox(world, clip, x1, y1, z1, x2, y2, z2, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
    }

    /**
     * Cells on any face of the region get outside and the rest get inside. For x1=0 and x2=4, only
     * x=0 and x=4 are faces on that axis. With skipAir, only cells that read as non-air are
     * replaced.
     */
    protected void fillBox(LegacyWorld world, LegacyBox clip, int x1, int y1, int z1, int x2, int y2, int z2, BlockState outside, BlockState inside, boolean skipAir) {
        for (int y = y1; y <= y2; y++) {
            for (int x = x1; x <= x2; x++) {
                for (int z = z1; z <= z2; z++) {
                    if (!skipAir || !getBlockAt(world, x, y, z, clip).isAir()) {
                        boolean boundary = x == x1 || x == x2 || y == y1 || y == y2 || z == z1 || z == z2;
                        placeBlock(world, boundary ? outside : inside, x, y, z, clip);
                    }
                }
            }
        }
    }

    /**
     * Removes blocks from the given cell upward until the first empty cell or the level's maximum
     * Y. Flag 2 sends the change to clients.
     */
    protected void clearUpwards(LegacyWorld world, int x, int y, int z, LegacyBox clip) {
        BlockPos pos = new BlockPos(worldX(x, z), worldY(y), worldZ(x, z));
        if (!clip.contains(pos)) {
            return;
        }
        while (pos.getY() < world.level.getMaxY() && !world.isEmptyBlock(pos)) {
            world.setBlock(pos, Blocks.AIR.defaultBlockState(), 2);
            pos = pos.above();
        }
    }

    /**
     * Fills empty or fluid cells downward, such as air or water under a floor, and stops at the
     * first solid cell or at the level's minimum Y.
     */
    protected void fillDownwards(LegacyWorld world, BlockState state, int x, int y, int z, LegacyBox clip) {
        BlockPos pos = new BlockPos(worldX(x, z), worldY(y), worldZ(x, z));
        if (!clip.contains(pos)) {
            return;
        }
        while (pos.getY() > world.level.getMinY() && (world.isEmptyBlock(pos) || !world.getBlockState(pos).getFluidState().isEmpty())) {
            world.setBlock(pos, state, 2);
            pos = pos.below();
        }
    }

    /**
     * The loot id becomes a loot table key, and the chest gets its own RandomSource seeded from
     * random.
     */
    protected boolean placeChest(LegacyWorld world, LegacyBox clip, Random random, int x, int y, int z, Identifier loot) {
        syncBounds();
        return this.createChest(world.level, clip.toBoundingBox(), RandomSource.create(random.nextLong()), x, y, z, ResourceKey.create(Registries.LOOT_TABLE, loot));
    }

    /**
     * Both halves share the same facing; the lower half goes at y and the upper half at y+1, each
     * clipped separately.
     */
    protected void placeDoorBlock(LegacyWorld world, LegacyBox clip, Random random, int x, int y, int z, Direction facing, Block door) {
        BlockState state = door.defaultBlockState().setValue(DoorBlock.FACING, facing);
        placeBlock(world, state.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER), x, y, z, clip);
        placeBlock(world, state.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), x, y + 1, z, clip);
    }
}
