// Stand-in for net.minecraft.network.syncher.SynchedEntityData: an entity's synced values per accessor id, with their defaults.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, DataItem<?>> items;

    private SynchedEntityData(Map<Integer, DataItem<?>> items) {
        this.items = items;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        // The game numbers ids per entity class hierarchy; this stub ignores owner and draws every
        // id from one counter shared by all classes.
        return serializer.createAccessor(NEXT_ID.getAndIncrement());
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.id());
        if (item == null) {
            throw new IllegalArgumentException("Data value id is not defined: " + accessor.id());
        }
        return item;
    }

    public <T> T get(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        // Only stores the value; the game's set also marks the entry dirty and calls the entity's
        // onSyncedDataUpdated when the value changes.
        item(accessor).value = value;
    }

    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> values = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (!Objects.equals(item.value, item.initialValue)) {
                values.add(item.value());
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            DataItem<Object> item = (DataItem<Object>) items.get(value.id());
            if (item != null) {
                item.value = value.value();
            }
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        DataValue<T> value() {
            return new DataValue<>(accessor.id(), accessor.serializer(), value);
        }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }

    public static class Builder {
        private final Map<Integer, DataItem<?>> items = new LinkedHashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (items.putIfAbsent(accessor.id(), new DataItem<>(accessor, value)) != null) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
            }
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(items);
        }
    }
}
