/*
 * Runs seven diamond chicken game tests, each as a separate parameterized case. They cover
 * attributes and offspring, egg laying, damage and fuse persistence, explosion and mob griefing,
 * and the rules for replacing natural spawns.
 */
package com.belrador.revived_roses.chicken;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class DiamondChickenTest {
    @ParameterizedTest
    @ValueSource(strings = {"attributeseggandoffspring", "layingreplacesonlyeggsonce", "damagecausesandfusepersistence",
            "fuseexplodesonceandhonorsmobgriefing", "naturalreplacementboundariesandexcludedreasons",
            "replacementusesaccessorandcancelsonlyaftersuccess", "canceledandjockeyspawnsneverroll"})
    void diamondChickenGameTestsPass(String test) {
        Launcher.start(false);
        // Each name is prefixed with "diamondchickengametests." in the mod namespace. A non-null
        // result fails the case with that result as its message.
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "diamondchickengametests." + test));
        assertNull(result, result);
    }
}
