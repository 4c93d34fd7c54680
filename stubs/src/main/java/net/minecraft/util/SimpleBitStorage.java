// Stand-in for net.minecraft.util.SimpleBitStorage: fixed-width values packed into longs (no value spans two longs).
package net.minecraft.util;

public class SimpleBitStorage {
    private final long[] data;
    private final int bits;
    private final int size;
    private final int valuesPerLong;
    private final long mask;

    public SimpleBitStorage(int bits, int size) {
        this(bits, size, null);
    }

    public SimpleBitStorage(int bits, int size, long[] data) {
        if (bits < 1 || bits > 32) {
            throw new IllegalArgumentException("Bits out of range: " + bits);
        }
        this.bits = bits;
        this.size = size;
        this.valuesPerLong = 64 / bits;
        this.mask = (1L << bits) - 1L;
        int length = (size + this.valuesPerLong - 1) / this.valuesPerLong;
        if (data == null) {
            this.data = new long[length];
        } else if (data.length != length) {
            throw new IllegalArgumentException("Invalid length given for storage, got: " + data.length + " but expected: " + length);
        } else {
            this.data = data;
        }
    }

    public int get(int index) {
        long word = this.data[this.checkedCell(index)];
        return (int) (word >>> this.shift(index) & this.mask);
    }

    public void set(int index, int value) {
        int cell = this.checkedCell(index);
        int shift = this.shift(index);
        // Bits of value above the mask are dropped here; the game's set rejects such a value with
        // IllegalArgumentException.
        this.data[cell] = this.data[cell] & ~(this.mask << shift) | ((long) value & this.mask) << shift;
    }

    public long[] getRaw() {
        return this.data;
    }

    public int getBits() {
        return this.bits;
    }

    private int checkedCell(int index) {
        if (index < 0 || index >= this.size) {
            // The game's check throws IllegalArgumentException instead.
            throw new IndexOutOfBoundsException(index);
        }
        return index / this.valuesPerLong;
    }

    private int shift(int index) {
        return (index % this.valuesPerLong) * this.bits;
    }
}
