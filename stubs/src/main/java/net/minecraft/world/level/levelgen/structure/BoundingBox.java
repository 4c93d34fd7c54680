// Stand-in for net.minecraft.world.level.levelgen.structure.BoundingBox: an inclusive integer box with overlap, containment and moves.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BoundingBox {
    private int minX;
    private int minY;
    private int minZ;
    private int maxX;
    private int maxY;
    private int maxZ;

    /**
     * Inverted bounds are swapped silently here, where the game also reports them as invalid
     * before swapping.
     */
    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    public static BoundingBox orientBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ,
            int width, int height, int depth, Direction orientation) {
        return switch (orientation) {
            case NORTH -> new BoundingBox(x + offsetX, y + offsetY, z - depth + 1 + offsetZ,
                    x + width - 1 + offsetX, y + height - 1 + offsetY, z + offsetZ);
            case WEST -> new BoundingBox(x - depth + 1 + offsetZ, y + offsetY, z + offsetX,
                    x + offsetZ, y + height - 1 + offsetY, z + width - 1 + offsetX);
            case EAST -> new BoundingBox(x + offsetZ, y + offsetY, z + offsetX,
                    x + depth - 1 + offsetZ, y + height - 1 + offsetY, z + width - 1 + offsetX);
            default -> new BoundingBox(x + offsetX, y + offsetY, z + offsetZ,
                    x + width - 1 + offsetX, y + height - 1 + offsetY, z + depth - 1 + offsetZ);
        };
    }

    public boolean intersects(BoundingBox other) {
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ
                && this.maxY >= other.minY && this.minY <= other.maxY;
    }

    public boolean isInside(BlockPos pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ
                && pos.getY() >= this.minY && pos.getY() <= this.maxY;
    }

    public BoundingBox move(int x, int y, int z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    public int minX() {
        return this.minX;
    }

    public int minY() {
        return this.minY;
    }

    public int minZ() {
        return this.minZ;
    }

    public int maxX() {
        return this.maxX;
    }

    public int maxY() {
        return this.maxY;
    }

    public int maxZ() {
        return this.maxZ;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoundingBox box && box.minX == this.minX && box.minY == this.minY && box.minZ == this.minZ
                && box.maxX == this.maxX && box.maxY == this.maxY && box.maxZ == this.maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    @Override
    public String toString() {
        return "BoundingBox[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
}
