/*
 * Registers each @GameTest method of the listed suite classes as a test function in the
 * revived_roses namespace, finding the methods by reflection. Each entry wraps a reflective call
 * to the static method, passes in the framework's GameTestHelper, and unwraps any failure.
 * register must be given the mod event bus so that the deferred entries get created.
 */
package com.belrador.revived_roses.testing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModGameTests {
    public static void register(IEventBus bus) {
        DeferredRegister<Consumer<GameTestHelper>> functions = DeferredRegister.create(
                Registries.TEST_FUNCTION, "revived_roses"
        );
        // Names are relative to com.belrador.revived_roses. A name that does not resolve throws
        // during registration.
        String[] classes = {
                "chicken.DiamondChickenGameTests",
                "compat.MissingContentFallbackGameTests",
                "scarecrow.ScarecrowGameTests",
                "worldgen.NewContentGameTests",
                "testing.WoolShapesGameTests",
                "worldgen.legacy.ClassicVillageGameTests",
                "worldgen.legacy.ClassicVillageFlatGameTests",
                "testing.PortGameTests"
        };
        for (String name : classes) {
            try {
                Class<?> suite = Class.forName("com.belrador.revived_roses." + name);
                for (Method method : suite.getDeclaredMethods()) {
                    if (!method.isAnnotationPresent(GameTest.class)) {
                        continue;
                    }
                    // Ids are the lowercased simple class name plus the method name, for example
                    // scarecrowgametests.returnhomeclimbsoneblock.
                    String id = (suite.getSimpleName() + "." + method.getName())
                            .toLowerCase(Locale.ROOT);
                    // The method must be static and take exactly one GameTestHelper, because it is
                    // invoked with a null receiver and that single argument.
                    functions.register(id, () -> helper -> {
                        try {
                            method.invoke(null, helper);
                        } catch (InvocationTargetException wrapper) {
                            // Rethrow the test's own failure so the framework reports it directly
                            if (wrapper.getCause() instanceof RuntimeException runtime) {
                                throw runtime;
                            }
                            if (wrapper.getCause() instanceof Error error) {
                                throw error;
                            }
                            // Checked exceptions from the test are wrapped, because the Consumer
                            // cannot throw them.
                            throw new IllegalStateException(wrapper.getCause());
                        } catch (ReflectiveOperationException failure) {
                            // Other reflective failures, such as an inaccessible method, only
                            // surface as IllegalStateException when the test runs.
                            throw new IllegalStateException(failure);
                        }
                    });
                }
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        // The register is attached to the bus only after every entry is added, so registration
        // sees them all.
        functions.register(bus);
    }

    private ModGameTests() {
    }
}
