// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders: keys of the vanilla int providers the mod names.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ContextIntProviders {
    public static final ResourceKey<ContextIntProvider> COMPOSTABLE_MEDIUM = create("compostable/medium");
    public static final ResourceKey<ContextIntProvider> COMPOSTABLE_MEDIUM_HIGH = create("compostable/medium_high");
    public static final ResourceKey<ContextIntProvider> COOKING_TIME_WOOL = create("cooking_time/wool");
    public static final ResourceKey<ContextIntProvider> COOKING_TIME_WOOL_SLABS = create("cooking_time/wool_slabs");

    private ContextIntProviders() {
    }

    private static ResourceKey<ContextIntProvider> create(String name) {
        return ResourceKey.create(Registries.CONTEXT_INT_PROVIDER, Identifier.withDefaultNamespace(name));
    }
}
