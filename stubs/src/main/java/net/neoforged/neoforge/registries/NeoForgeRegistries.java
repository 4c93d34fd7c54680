// Stand-in for net.neoforged.neoforge.registries.NeoForgeRegistries: NeoForge's own registries (condition codecs), added to BuiltInRegistries.REGISTRY.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Registers one condition-codec registry in BuiltInRegistries.REGISTRY when the class initializes.
 */
public class NeoForgeRegistries {
    public static final Registry<MapCodec<? extends ICondition>> CONDITION_SERIALIZERS =
            Registry.register(BuiltInRegistries.REGISTRY, Keys.CONDITION_CODECS.identifier(), new MappedRegistry<>(Keys.CONDITION_CODECS));

    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends ICondition>>> CONDITION_CODECS =
                ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("neoforge", "condition_codecs"));
    }
}
