// Stand-in for net.minecraft.core.Direction: the six block faces with axis, step, rotation and 2D data values.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y, 0, -1, 0, -1),
    UP(Axis.Y, 0, 1, 0, -1),
    NORTH(Axis.Z, 0, 0, -1, 2),
    SOUTH(Axis.Z, 0, 0, 1, 0),
    WEST(Axis.X, -1, 0, 0, 1),
    EAST(Axis.X, 1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final Axis axis;
    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final int data2d;

    Direction(Axis axis, int stepX, int stepY, int stepZ, int data2d) {
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public static Direction from2DDataValue(int value) {
        // Negative values wrap with floorMod, so -1 gives EAST; the game's Direction takes the
        // absolute remainder instead, so -1 gives WEST.
        return BY_2D[Math.floorMod(value, 4)];
    }

    public int get2DDataValue() {
        return this.data2d;
    }

    public Axis getAxis() {
        return this.axis;
    }

    public int getStepX() {
        return this.stepX;
    }

    public int getStepY() {
        return this.stepY;
    }

    public int getStepZ() {
        return this.stepZ;
    }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public enum Axis {
        X,
        Y,
        Z
    }
}
