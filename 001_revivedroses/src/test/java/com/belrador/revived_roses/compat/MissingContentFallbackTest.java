package com.belrador.revived_roses.compat;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class MissingContentFallbackTest {
    @ParameterizedTest
    @ValueSource(strings = {
            "unknownitemcomponentspreservedthroughcodecandreload",
            "unknownblocknbtandknowncontent",
            "mixedchunkpalettepreservesallpackedindices",
            "nativestringpalettepreservesairandallpackedindices",
            "realcodecchunkwithoutmissingblocksisuntouched",
            "disabledfallbackleavesvanillaloading",
            "removedblockentitiesarenotinvented"})
    void gameTestPasses(String test) {
        Launcher.start(false);
        String result = GameTestRunner.run(
                Identifier.fromNamespaceAndPath("revived_roses", "missingcontentfallbackgametests." + test));
        assertNull(result, result);
    }
}
