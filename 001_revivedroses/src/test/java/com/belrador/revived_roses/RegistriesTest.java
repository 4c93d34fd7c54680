/*
 * Runs three named game tests: creative inventory order, wool family colour order, and chair
 * collision with legacy rose names. Each runs as its own JUnit case after starting the launcher.
 */
package com.belrador.revived_roses;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RegistriesTest {
    @ParameterizedTest
    @ValueSource(strings = {"newcontentgametests.creativeinventorykeepsorderandhiddenpoticons",
            "woolshapesgametests.woolcreativefamilieskeepcolororder",
            "portgametests.chaircollisionandlegacyrosenamesarepreserved"})
    void registryGameTestsPass(String test) {
        Launcher.start(false);
        // The full id is the mod namespace plus the class-qualified test name. A non-null result
        // is the failure message.
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", test));
        assertNull(result, result);
    }
}
