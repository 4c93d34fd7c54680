// Stand-in for net.minecraft.network.syncher.EntityDataSerializer: names the value type of a synced entity data slot.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default EntityDataAccessor<T> createAccessor(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
