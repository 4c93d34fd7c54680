// Stand-in for net.minecraft.world.level.chunk.storage.RegionStorageInfo: names the level, dimension and kind of a region store.
package net.minecraft.world.level.chunk.storage;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record RegionStorageInfo(String level, ResourceKey<Level> dimension, String type) {
}
