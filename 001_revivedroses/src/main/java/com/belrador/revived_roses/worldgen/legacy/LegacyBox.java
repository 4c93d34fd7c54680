/*
 * A mutable box of block coordinates with both corners included, convertible to and from the
 * game's immutable BoundingBox. Layout code can shift a box in place with move and test overlap or
 * containment. It then turns the box back with toBoundingBox.
 */
package com.belrador.revived_roses.worldgen.legacy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * A mutable inclusive box, as the classic village layout moves boxes in place.
 */
public class LegacyBox {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    /**
     * Nothing orders the corners. Callers pass each min no greater than its max, or the size
     * getters return zero or less.
     */
    public LegacyBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public LegacyBox(BoundingBox box) {
        this(box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ());
    }

    /**
     * A box of the given size at x, y, z, turned to face direction, as BoundingBox.orientBox does.
     */
    public static LegacyBox orientedBox(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int width, int height, int depth, Direction direction) {
        // Delegates the rotation math to BoundingBox.orientBox and copies its six coordinates into
        // a new mutable box.
        return new LegacyBox(BoundingBox.orientBox(x, y, z, offsetX, offsetY, offsetZ, width, height, depth, direction));
    }

    /**
     * Adds the same offset to both corners, so the size on every axis stays unchanged.
     */
    public void move(int x, int y, int z) {
        minX += x;
        minY += y;
        minZ += z;
        maxX += x;
        maxY += y;
        maxZ += z;
    }

    /**
     * All six faces are inclusive, so boxes that share only a face count as intersecting. For
     * example, maxX 5 against minX 5 intersects, while maxX 5 against minX 6 does not.
     */
    public boolean intersects(LegacyBox other) {
        return maxX >= other.minX && minX <= other.maxX && maxY >= other.minY && minY <= other.maxY && maxZ >= other.minZ && minZ <= other.maxZ;
    }

    public boolean contains(BlockPos pos) {
        return pos.getX() >= minX && pos.getX() <= maxX && pos.getY() >= minY && pos.getY() <= maxY && pos.getZ() >= minZ && pos.getZ() <= maxZ;
    }

    /**
     * Plus one because both ends are included: minX 2 to maxX 4 spans 3 blocks.
     */
    public int getXSize() {
        return maxX - minX + 1;
    }

    public int getYSize() {
        return maxY - minY + 1;
    }

    public int getZSize() {
        return maxZ - minZ + 1;
    }

    public BoundingBox toBoundingBox() {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
