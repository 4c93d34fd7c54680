// Stand-in for net.minecraft.core.component.DataComponents: the vanilla component types the mod reads and sets.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.Compostable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public final class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
    public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable");
    public static final DataComponentType<Compostable> COMPOSTABLE = register("compostable");
    public static final DataComponentType<ResolvableInt> COOKING_FUEL = register("cooking_fuel");

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name) {
        // Types are built bare here, without the codecs that the game's component builder
        // attaches.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), new DataComponentType<T>());
    }
}
