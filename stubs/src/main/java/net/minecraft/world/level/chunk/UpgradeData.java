// Stand-in for net.minecraft.world.level.chunk.UpgradeData: chunk upgrade hints, only the empty one.
package net.minecraft.world.level.chunk;

public class UpgradeData {
    public static final UpgradeData EMPTY = new UpgradeData();

    private UpgradeData() {
    }
}
