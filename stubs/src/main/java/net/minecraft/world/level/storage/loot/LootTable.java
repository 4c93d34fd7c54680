// Stand-in for net.minecraft.world.level.storage.loot.LootTable: the loot table type (tables are data; no loot engine here).
package net.minecraft.world.level.storage.loot;

public final class LootTable {
    private LootTable() {
    }
}
