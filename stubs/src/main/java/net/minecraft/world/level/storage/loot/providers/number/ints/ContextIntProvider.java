// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider: a registered int provider (referred to by key).
package net.minecraft.world.level.storage.loot.providers.number.ints;

public interface ContextIntProvider {
}
