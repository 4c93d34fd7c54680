// Stand-in for net.minecraft.world.entity.EntitySpawnReason: why an entity is being spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    CHUNK_GENERATION,
    STRUCTURE,
    BREEDING,
    EVENT,
    TRIGGERED,
    SPAWN_ITEM_USE
}
