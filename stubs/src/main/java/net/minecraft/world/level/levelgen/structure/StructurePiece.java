// Stand-in for net.minecraft.world.level.levelgen.structure.StructurePiece: a placed part of a structure with its box, orientation, depth and save tag.
package net.minecraft.world.level.levelgen.structure;

import java.util.Objects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;
    protected int genDepth;
    private final StructurePieceType type;
    private Direction orientation;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.boundingBox = boundingBox;
    }

    public CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", Objects.toString(BuiltInRegistries.STRUCTURE_PIECE.getKey(this.type)));
        tag.putIntArray("BB", new int[] {this.boundingBox.minX(), this.boundingBox.minY(), this.boundingBox.minZ(),
                this.boundingBox.maxX(), this.boundingBox.maxY(), this.boundingBox.maxZ()});
        Direction direction = this.getOrientation();
        tag.putInt("O", direction == null ? -1 : direction.get2DDataValue());
        tag.putInt("GD", this.genDepth);
        this.addAdditionalSaveData(context, tag);
        return tag;
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
            RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos referencePos);

    public void addChildren(StructurePiece start, StructurePieceAccessor pieces, RandomSource random) {
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public Direction getOrientation() {
        return this.orientation;
    }

    /**
     * Only stores the direction, where the game also derives the piece's mirror and rotation from
     * it.
     */
    public void setOrientation(Direction orientation) {
        this.orientation = orientation;
    }

    public int getWorldX(int x, int z) {
        Direction direction = this.getOrientation();
        if (direction == null) {
            return x;
        }
        return switch (direction) {
            case WEST -> this.boundingBox.maxX() - z;
            case EAST -> this.boundingBox.minX() + z;
            default -> this.boundingBox.minX() + x;
        };
    }

    public int getWorldY(int y) {
        return this.getOrientation() == null ? y : y + this.boundingBox.minY();
    }

    public int getWorldZ(int x, int z) {
        Direction direction = this.getOrientation();
        if (direction == null) {
            return z;
        }
        return switch (direction) {
            case NORTH -> this.boundingBox.maxZ() - z;
            case SOUTH -> this.boundingBox.minZ() + z;
            default -> this.boundingBox.minZ() + x;
        };
    }

    /**
     * Places the state unchanged, where the game first mirrors and rotates it to the piece's
     * orientation and schedules ticks for fluids.
     */
    protected void placeBlock(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox chunkBox) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));
        if (chunkBox.isInside(pos)) {
            level.setBlock(pos, state, 2);
        }
    }

    protected boolean createChest(WorldGenLevel level, BoundingBox chunkBox, RandomSource random, int x, int y, int z,
            ResourceKey<LootTable> lootTable) {
        BlockPos pos = new BlockPos(this.getWorldX(x, z), this.getWorldY(y), this.getWorldZ(x, z));
        if (!chunkBox.isInside(pos) || level.getBlockState(pos).is(Blocks.CHEST)) {
            return false;
        }
        // Places the chest with its default facing, where the game first turns it toward open
        // space.
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 2);
        if (level.getBlockEntity(pos) instanceof ChestBlockEntity chest) {
            chest.setLootTable(lootTable, random.nextLong());
        }
        return true;
    }
}
