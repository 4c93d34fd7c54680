// Stand-in for net.minecraft.nbt.IntArrayTag: an NBT array of int values.
package net.minecraft.nbt;

import java.util.Arrays;

public final class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    public int[] getAsArray() {
        return data;
    }

    @Override
    public byte getId() {
        return 11;
    }

    @Override
    public Tag copy() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntArrayTag tag && Arrays.equals(data, tag.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * Prints as Arrays.toString, e.g. [1, 2], unlike Minecraft's SNBT form [I;1,2].
     */
    @Override
    public String toString() {
        return Arrays.toString(data);
    }
}
