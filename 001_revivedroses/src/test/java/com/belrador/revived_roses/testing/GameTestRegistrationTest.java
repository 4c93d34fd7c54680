/*
 * Checks that the game test suites, their registration and their data agree. Each @GameTest method
 * of the eight suites is found by reflection under its lowercased suite.method id. The tests
 * require exactly those 52 ids among the registered test functions in the revived_roses namespace,
 * and a test_instance JSON per id naming its function, template and timeout, with a structure that
 * exists. They also require that a failing game test's own message comes back from
 * GameTestRunner.run.
 */
package com.belrador.revived_roses.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.belrador.revived_roses.RevivedRosesConfig;
import com.belrador.revived_roses.chicken.DiamondChickenGameTests;
import com.belrador.revived_roses.compat.MissingContentFallbackGameTests;
import com.belrador.revived_roses.scarecrow.ScarecrowGameTests;
import com.belrador.revived_roses.worldgen.NewContentGameTests;
import com.belrador.revived_roses.worldgen.legacy.ClassicVillageFlatGameTests;
import com.belrador.revived_roses.worldgen.legacy.ClassicVillageGameTests;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class GameTestRegistrationTest {
    /**
     * A suite left out here has its tests missing from the expected ids, so the registration test
     * fails while those tests stay registered. Adding a suite also changes the pinned count of 52.
     */
    private static final Class<?>[] SUITES = {DiamondChickenGameTests.class, MissingContentFallbackGameTests.class,
            ScarecrowGameTests.class, NewContentGameTests.class, WoolShapesGameTests.class,
            ClassicVillageGameTests.class, ClassicVillageFlatGameTests.class, PortGameTests.class};

    // Each @GameTest of the suites under the id ModGameTests gives it.
    private static Map<String, GameTest> annotatedTests() {
        // TreeMap keeps the ids sorted. getDeclaredMethods sees only methods declared in the suite
        // itself, and two methods whose names lowercase the same collapse into one entry. For
        // example, a legacyHomeSaveResolvesSupportHeight method in ScarecrowGameTests gives
        // scarecrowgametests.legacyhomesaveresolvessupportheight.
        Map<String, GameTest> tests = new TreeMap<>();
        for (Class<?> suite : SUITES) {
            for (Method method : suite.getDeclaredMethods()) {
                if (method.isAnnotationPresent(GameTest.class)) {
                    tests.put((suite.getSimpleName() + "." + method.getName()).toLowerCase(Locale.ROOT),
                            method.getAnnotation(GameTest.class));
                }
            }
        }
        return tests;
    }

    @Test
    void everyGameTestIsRegisteredUnderItsId() {
        Launcher.start(false);
        Set<String> expected = annotatedTests().keySet();
        Set<String> registered = BuiltInRegistries.TEST_FUNCTION.keySet().stream()
                .filter(id -> id.getNamespace().equals("revived_roses")).map(Identifier::getPath)
                .collect(Collectors.toCollection(TreeSet::new));
        // The count is pinned so that a test dropped from both annotation and registration at once
        // is still caught.
        assertEquals(52, expected.size());
        assertEquals(expected, registered);
    }

    @Test
    void everyGameTestHasAnInstanceWithItsTemplateAndTimeout() throws IOException {
        for (Map.Entry<String, GameTest> test : annotatedTests().entrySet()) {
            String id = test.getKey();
            // A missing JSON leaves input null, and the InputStreamReader constructor then throws
            // a NullPointerException that fails the test.
            try (InputStream input = getClass().getResourceAsStream("/data/revived_roses/test_instance/" + id + ".json")) {
                JsonObject instance = JsonParser.parseReader(new InputStreamReader(input, StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals("revived_roses:" + id, instance.get("function").getAsString());
                assertEquals("revived_roses:" + test.getValue().template(), instance.get("structure").getAsString());
                assertEquals(test.getValue().timeoutTicks(), instance.get("max_ticks").getAsInt());
                // The named structure template must also be loadable.
                assertTrue(new StructureTemplateManager().get(Identifier.parse(instance.get("structure").getAsString())).isPresent());
            }
        }
    }

    @Test
    void failureReachesTheRunnerAsTheTestsOwnMessage() {
        Launcher.start(false);
        // With the fallback off, the test's first assertion fails.
        RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.set(false);
        try {
            assertEquals("Missing block NBT not substituted", GameTestRunner.run(Identifier.fromNamespaceAndPath(
                    "revived_roses", "missingcontentfallbackgametests.unknownblocknbtandknowncontent")));
        } finally {
            RevivedRosesConfig.ENABLE_MISSING_CONTENT_FALLBACK.set(true);
        }
    }
}
