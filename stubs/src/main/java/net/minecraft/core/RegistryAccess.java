// Stand-in for net.minecraft.core.RegistryAccess: a lookup provider whose lookups are registries; BUILTIN serves BuiltInRegistries.REGISTRY.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    /**
     * The game's RegistryAccess has no BUILTIN; this one answers from BuiltInRegistries.REGISTRY,
     * including the data-driven registries this stub creates there.
     */
    RegistryAccess BUILTIN = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
            return Optional.ofNullable((Registry<E>) BuiltInRegistries.REGISTRY.getValue(registryKey.identifier()));
        }
    };

    @Override
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey);

    @Override
    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }
}
