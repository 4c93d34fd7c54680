// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt: an int given by a provider key, equal by key.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import net.minecraft.resources.ResourceKey;

public record ResolvableInt(ResourceKey<ContextIntProvider> key) {
    public static ResolvableInt fromKey(ResourceKey<ContextIntProvider> key) {
        return new ResolvableInt(key);
    }
}
