// Stand-in for net.minecraft.core.component.DataComponentType: the key of one item data component (registered in DATA_COMPONENT_TYPE).
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;

public final class DataComponentType<T> {
    DataComponentType() {
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this));
    }
}
