// Stand-in for net.minecraft.world.level.chunk.PalettedContainer: 16x16x16 values as palette indices packed in a SimpleBitStorage.
package net.minecraft.world.level.chunk;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SimpleBitStorage;

public class PalettedContainer<T> {
    private static final int SIZE = 4096;
    private static final int MIN_BITS = 4;
    private final List<T> palette;
    private SimpleBitStorage storage;

    public PalettedContainer(T value) {
        this(List.of(value), null);
    }

    public PalettedContainer(List<T> palette, long[] data) {
        this.palette = new ArrayList<>(palette);
        int bits = bitsFor(this.palette.size());
        this.storage = data == null ? new SimpleBitStorage(bits, SIZE) : new SimpleBitStorage(bits, SIZE, data.clone());
    }

    private static int bitsFor(int paletteSize) {
        // Uses at least 4 bits per entry, even for one palette value; Minecraft stores a single
        // value with zero bits and moves to a global palette past its bit limit.
        return Math.max(MIN_BITS, 32 - Integer.numberOfLeadingZeros(Math.max(paletteSize - 1, 1)));
    }

    private static int index(int x, int y, int z) {
        return y << 8 | z << 4 | x;
    }

    public T get(int x, int y, int z) {
        return palette.get(storage.get(index(x, y, z)));
    }

    public T getAndSet(int x, int y, int z, T value) {
        int id = palette.indexOf(value);
        if (id < 0) {
            id = palette.size();
            palette.add(value);
            if (bitsFor(palette.size()) != storage.getBits()) {
                SimpleBitStorage resized = new SimpleBitStorage(bitsFor(palette.size()), SIZE);
                for (int i = 0; i < SIZE; i++) {
                    resized.set(i, storage.get(i));
                }
                storage = resized;
            }
        }
        int index = index(x, y, z);
        T previous = palette.get(storage.get(index));
        storage.set(index, id);
        return previous;
    }
}
