// Stand-in for net.minecraft.gametest.framework.GameTestRunner: runs one test function on a fresh empty level, ticking until it succeeds, fails or times out.
package net.minecraft.gametest.framework;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;

public class GameTestRunner {
    private static final int DEFAULT_TIMEOUT_TICKS = 400;
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    public static String run(Identifier testFunctionId) {
        Consumer<GameTestHelper> test = BuiltInRegistries.TEST_FUNCTION.getValue(testFunctionId);
        if (test == null) {
            return "No test function registered as " + testFunctionId;
        }
        return run(test, DEFAULT_TIMEOUT_TICKS);
    }

    public static String run(Consumer<GameTestHelper> test, int timeoutTicks) {
        ServerLevel level = new ServerLevel();
        GameTestHelper helper = new GameTestHelper(level, ORIGIN);
        try {
            test.accept(helper);
            for (int tick = 0; !helper.hasSucceeded(); tick++) {
                if (tick >= timeoutTicks) {
                    String last = helper.lastCheckFailure();
                    return last != null ? last : "Timed out after " + timeoutTicks + " ticks";
                }
                level.tick(() -> true);
                helper.tick();
            }
            return null;
        } catch (GameTestAssertException failure) {
            return failure.getMessage();
        } catch (Throwable failure) {
            return failure.toString();
        }
    }
}
