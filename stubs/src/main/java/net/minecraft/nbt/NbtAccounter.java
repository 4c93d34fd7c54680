// Stand-in for net.minecraft.nbt.NbtAccounter: the read-size quota passed to NbtIo; only the unlimited one exists here.
package net.minecraft.nbt;

public final class NbtAccounter {
    private NbtAccounter() {
    }

    public static NbtAccounter unlimitedHeap() {
        return new NbtAccounter();
    }
}
