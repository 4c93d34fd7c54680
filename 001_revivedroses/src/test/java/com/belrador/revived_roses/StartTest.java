/*
 * Checks that starting the launcher loads the mod's common config spec and registers its flowers
 * condition serializer under revived_roses:flowers_enabled.
 */
package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersConfigAndConditionCodec() {
        Launcher.start(false);
        // The launcher loads only the configs the mod registered on its container.
        assertTrue(RevivedRosesConfig.COMMON_SPEC.isLoaded());
        // assertSame needs the registry to hold that exact object, not merely an equal one.
        assertSame(RevivedRosesConditions.FLOWERS_ENABLED,
                NeoForgeRegistries.CONDITION_SERIALIZERS.getValue(Identifier.fromNamespaceAndPath("revived_roses", "flowers_enabled")));
    }
}
