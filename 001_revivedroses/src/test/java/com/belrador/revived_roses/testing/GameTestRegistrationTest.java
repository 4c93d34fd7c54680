package com.belrador.revived_roses.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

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
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class GameTestRegistrationTest {
    @Test
    void everyGameTestIsRegisteredUnderItsId() {
        Launcher.start(false);
        Set<String> expected = new TreeSet<>();
        for (Class<?> suite : new Class<?>[] {DiamondChickenGameTests.class, MissingContentFallbackGameTests.class,
                ScarecrowGameTests.class, NewContentGameTests.class, WoolShapesGameTests.class,
                ClassicVillageGameTests.class, ClassicVillageFlatGameTests.class, PortGameTests.class}) {
            for (Method method : suite.getDeclaredMethods()) {
                if (method.isAnnotationPresent(GameTest.class)) {
                    expected.add((suite.getSimpleName() + "." + method.getName()).toLowerCase(Locale.ROOT));
                }
            }
        }
        Set<String> registered = BuiltInRegistries.TEST_FUNCTION.keySet().stream()
                .filter(id -> id.getNamespace().equals("revived_roses")).map(Identifier::getPath)
                .collect(Collectors.toCollection(TreeSet::new));
        assertEquals(52, expected.size());
        assertEquals(expected, registered);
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
