// Stand-in for net.minecraft.world.level.WorldGenLevel: the level world generation writes into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
